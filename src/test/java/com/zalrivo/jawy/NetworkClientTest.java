/*
 * Exercises the app's network layer against the local test server from ServerTestBase.
 * RegistHandler and ModifyPassHandler report through callbacks, YoniClient.request is called
 * directly and returns a NetResponse, and RequestHttpLoader hands an HttpResultModel to an RxJava
 * Observer. RegistHandler's answers land in the shared answer slot, and take waits on the main
 * looper until one arrives and then empties the slot. Each handler call therefore needs exactly
 * one take before the next call, or a later take would return a stale answer. The direct client
 * calls are checked for how failure and missing results come back, rather than being thrown.
 */
package com.zalrivo.jawy;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.RequestParams;
import com.zalrivo.aframework.network.YoniClient;
import com.alibaba.fastjson.JSON;
import com.zalrivo.jawy.bean.ChangePasswordIn;
import com.zalrivo.jawy.bean.GetHomePageIn;
import com.zalrivo.jawy.bean.GetHomePageOut;
import com.zalrivo.jawy.bean.HttpResultModel;
import com.zalrivo.jawy.bean.LoginParams;
import com.zalrivo.jawy.bean.LoginResult;
import com.zalrivo.jawy.bean.RegParams;
import com.zalrivo.jawy.bean.SendAuthCodeParams;
import com.zalrivo.jawy.handler.ModifyPassHandler;
import com.zalrivo.jawy.handler.RegistHandler;
import com.zalrivo.jawy.utils.AESEncryptor;
import com.zalrivo.jawy.utils.http.RequestHttpLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The network layer: the handlers and DAOs over the real client, against the stand-in server. */
public class NetworkClientTest extends ServerTestBase {
    /**
     * One phone number serves as both phone and user name through the whole register, login and
     * password-change flow.
     */
    private static final String PHONE = "13900000007";

    /**
     * Index 0 holds the success flag in every callback below, so tests can read take()[0] without
     * knowing which callback fired; null means no answer yet.
     */
    private final AtomicReference<Object[]> answer = new AtomicReference<>();

    /**
     * Records every RegistHandler callback into answer; onLogin also stores the LoginResult at
     * index 2, which the test casts after a successful login.
     */
    private final RegistHandler.IRegistCallback regist = new RegistHandler.IRegistCallback() {
        @Override
        public void onLogin(boolean success, String info, LoginResult loginResult) {
            answer.set(new Object[]{success, info, loginResult});
        }

        @Override
        public void onBackCode(String info, boolean success) {
            answer.set(new Object[]{success, info});
        }

        @Override
        public void onFailure(String msg) {
            // A failure becomes a false flag at index 0, so a failed call and a refusal look the
            // same to the asserts.
            answer.set(new Object[]{false, msg});
        }

        @Override
        public void onRegist(boolean success, String message) {
            answer.set(new Object[]{success, message});
        }
    };

    /**
     * Waits through await until a callback has filled the slot, then clears it with getAndSet so
     * the next take waits for a fresh answer instead of returning this one again.
     */
    private Object[] take() {
        await(() -> answer.get() != null);
        return answer.getAndSet(null);
    }

    /**
     * The password goes through AESEncryptor, like every password these requests carry.
     */
    private LoginParams login(String password) {
        LoginParams params = new LoginParams();
        params.setUserName(PHONE);
        params.setPassword(AESEncryptor.encrypt(password));
        return params;
    }

    /**
     * The steps run in order, and each depends on the server state the previous one left: code,
     * registration, login, change, then both logins again.
     */
    @Test
    public void registersLogsInAndChangesThePassword() {
        RegistHandler handler = new RegistHandler(regist, RuntimeEnvironment.getApplication());
        SendAuthCodeParams code = new SendAuthCodeParams();
        code.setPhone(AESEncryptor.encrypt(PHONE));
        handler.getPhoneAuthCode(code);
        // The code is requested before registering so that the server has logged one for this
        // phone for lastAuthCode to read back.
        assertEquals(true, take()[0]);

        RegParams reg = new RegParams();
        reg.setName("王五");
        reg.setPhone(PHONE);
        reg.setUserName(PHONE);
        reg.setPassword(AESEncryptor.encrypt("first-pass"));
        // Reads the code the server generated for the earlier send instead of typing one.
        reg.setAuthCode(server.lastAuthCode(PHONE));
        handler.regist(reg);
        assertEquals(true, take()[0]);

        handler.login(login("first-pass"));
        Object[] loggedIn = take();
        assertEquals(true, loggedIn[0]);
        LoginResult result = (LoginResult) loggedIn[2];
        // A positive user id is required because the password change below is addressed by it.
        assertTrue(result.getUserId() > 0);

        AtomicReference<Boolean> changed = new AtomicReference<>();
        // The change reports through its own reference, not the shared answer slot, so the test
        // waits on that reference separately.
        ModifyPassHandler modify = new ModifyPassHandler((ok, message) -> changed.set(ok),
                RuntimeEnvironment.getApplication());
        ChangePasswordIn change = new ChangePasswordIn();
        change.setUserId(result.getUserId());
        change.setOldPassword(AESEncryptor.encrypt("first-pass"));
        change.setNePassword(AESEncryptor.encrypt("second-pass"));
        modify.modifyPassInfo(change);
        await(() -> changed.get() != null);
        assertTrue(changed.get());

        // The old password must now be refused and the new one accepted, which shows the server
        // stored the change and did not just acknowledge it.
        handler.login(login("first-pass"));
        assertEquals(false, take()[0]);
        handler.login(login("second-pass"));
        assertEquals(true, take()[0]);
    }

    /**
     * A wrong password under function 001 comes back as a non-success response with a message and
     * a null result, not as an exception.
     */
    @Test
    public void aFailedCodeCarriesTheServersMessageAndNoResult() {
        RequestParams params = new RequestParams();
        params.setFunc("001");
        params.setParams(login("no-such-account"));
        NetResponse response = YoniClient.getInstance().request(params, LoginResult.class);
        assertFalse(response.isSeccuess());
        assertNotNull(response.getMessage());
        assertNull(response.getResult());
    }

    @Test
    public void aServerThatIsDownGivesAFailedResponseNotAnException() {
        // With the server stopped the request cannot connect, yet the client still returns a
        // NetResponse with a non-zero code and a message.
        server.stop();
        RequestParams params = new RequestParams();
        params.setFunc("000");
        NetResponse response = YoniClient.getInstance().request(params, Object.class);
        assertFalse(response.getCode() == 0);
        assertNotNull(response.getMessage());
        assertNull(response.getResult());
    }

    @Test
    public void aBooleanOrObjectRequestNeverHandsBackAValueThatCallersWouldCast() {
        RequestParams params = new RequestParams();
        params.setFunc("000");
        // Function 000 with boolean.class as the result type: code 0 shows the call succeeded, yet
        // the result stays null, so there is no value for a caller to cast or unbox.
        NetResponse response = YoniClient.getInstance().request(params, boolean.class);
        assertEquals(0, response.getCode());
        assertNull(response.getResult());
    }

    @Test
    public void theRequestLoaderPostsItsBodyAndHandsBackTheAnswer() {
        GetHomePageIn home = new GetHomePageIn();
        home.setUserId(1);
        RequestParams params = new RequestParams();
        params.setFunc("010_2");
        params.setUser("1");
        params.setParams(home);
        AtomicReference<HttpResultModel> result = new AtomicReference<>();
        // The params go in already serialised as JSON; only onNext records anything, and await
        // below polls until it has stored the model.
        new RequestHttpLoader(false).requestNetwork(new Observer<HttpResultModel>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResultModel model) {
                result.set(model);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        }, JSON.toJSONString(params));
        await(() -> result.get() != null);
        // The cast succeeds only if the loader returned a GetHomePageOut for this request, and the
        // non-empty suggestion list shows the server's data came through.
        assertFalse(((GetHomePageOut) result.get().getResult()).getSuggestModels().isEmpty());
    }
}
