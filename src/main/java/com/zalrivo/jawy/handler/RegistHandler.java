/*
 * Drives login, verification-code requests and registration through RegistLoginDao and reports
 * each outcome to one IRegistCallback. Each of the three methods makes its DAO call inside runBack
 * and reads the response code and message, plus the result for login. It then posts a Runnable
 * with runFront that calls the matching listener method. A response code of 0 means success in all
 * three, and the listener is called in both cases.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.LoginParams;
import com.zalrivo.jawy.bean.LoginResult;
import com.zalrivo.jawy.bean.RegParams;
import com.zalrivo.jawy.bean.SendAuthCodeParams;
import com.zalrivo.jawy.dao.RegistLoginDao;

public class RegistHandler extends BaseHandler {
    private IRegistCallback registCallback;
    private RegistLoginDao registLoginDao;
    private SendAuthCodeParams result;

    public RegistHandler(IRegistCallback registCallback, Context context) {
        this.registCallback = registCallback;
        registLoginDao = new RegistLoginDao(context);
    }

    /**
     * onBackCode takes the message before the flag, while onLogin and onRegist take the flag
     * first, so implementations must keep that order straight.
     */
    public interface IRegistCallback {
        void onLogin(boolean success,String info,LoginResult loginResult);
        void onBackCode(String info,boolean success);
        void onFailure(String msg);
        void onRegist(boolean success,String message);
    }

    public void login(final LoginParams loginParams){
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse netResponse = registLoginDao.login(loginParams);
                final boolean success = (netResponse.getCode() == 0);
                // loginResult is cast before success is known, so onLogin may get null, and on
                // failure it still gets whatever result the response carried.
                final LoginResult loginResult = (LoginResult) netResponse.getResult();
                final String info = netResponse.getMessage();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (success){
                            registCallback.onLogin(true,info,loginResult);
                        }else {

                            registCallback.onLogin(false,info,loginResult);
                        }
                    }
                });
            }
        });
    }


    public void getPhoneAuthCode(final SendAuthCodeParams params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse netResponse = registLoginDao.getAuthCode(params);

                final boolean isSuccess = (netResponse.getCode() == 0);
                // Only the message and code are read; any result object in the response is not
                // passed on.
                final String backCode = netResponse.getMessage();
                runFront(new Runnable() {
                    @Override
                    public void run() {

                        registCallback.onBackCode(backCode, isSuccess);
                    }
                });
            }
        });
    }


    public void regist(final RegParams regParams){
        runBack(new Runnable() {
            @Override
            public void run() {
                // 执行注册流程
                final NetResponse nr = registLoginDao.sendRegist(regParams);
                // Unlike login, the whole response is captured, so its code is read later inside
                // the runFront Runnable rather than before posting.
                final String info = nr.getMessage();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches pass the message; only the flag differs.
                        if(nr.getCode() == 0) {
                            registCallback.onRegist(true,info);
                        } else {
                            registCallback.onRegist(false,info);
                        }
                    }
                });
            }
        });
    }

}
