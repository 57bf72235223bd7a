/*
 * Signs a user in and looks up house audit status through RegistLoginDao, reporting both to an
 * ILoginCallback. Each call runs inside runBack and reaches the callback through runFront. login
 * always calls onLogin with the success flag (code 0) and the parsed LoginResult. getHouseState
 * calls onState only on success and is silent otherwise.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetHouseAuditStatusOut;
import com.zalrivo.jawy.bean.GetMessageListIn;
import com.zalrivo.jawy.bean.LoginParams;
import com.zalrivo.jawy.bean.LoginResult;
import com.zalrivo.jawy.dao.RegistLoginDao;

public class LoginHandler extends BaseHandler {
    private RegistLoginDao registLoginDao;
    private ILoginCallback callback;
    /**
     * Overwritten by each login call with that response's LoginResult, from inside the runBack
     * task.
     */
    private LoginResult result;

    public LoginHandler(Context context, ILoginCallback callback) {
        registLoginDao = new RegistLoginDao(context);
        this.callback = callback;

    }

    public void login(final LoginParams loginParams) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = registLoginDao.login(loginParams);
                boolean isSuccess = response.getCode() == 0;
                // Stored in the field and also captured in a local, so the runFront task reads
                // this response's result.
                result = (LoginResult) response.getResult();
                final LoginResult loginResult = result;
                final boolean success = isSuccess;
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // loginResult is passed on failure too, so onLogin receivers must check
                        // isSuccess before reading it.
                        if (success) {
                            callback.onLogin(true, loginResult);
                        } else {
                            callback.onLogin(false, loginResult);
                        }
                    }
                });
            }
        });
    }

    public void getHouseState(final GetMessageListIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = registLoginDao.getHouseState(params);
                boolean isSuccess = response.getCode() == 0;
                // The cast sits inside the success branch, so a failed response never touches the
                // result and produces no callback.
                if (isSuccess) {
                    final GetHouseAuditStatusOut getHouseAuditStatusOut = (GetHouseAuditStatusOut) response.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            callback.onState(getHouseAuditStatusOut);
                        }
                    });
                }
            }
        });
    }

    public interface ILoginCallback {
        void onLogin(boolean isSuccess, LoginResult result);

        void onState(GetHouseAuditStatusOut getHouseAuditStatusOut);
    }
}
