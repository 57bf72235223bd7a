/*
 * Runs the app's start-up requests through MainDao (initialisation, house audit status, update
 * check and URL check) and reports each to a UICallback. That callback is the constructor's
 * Context, cast to UICallback. Each method calls inside runBack and delivers the outcome through
 * runFront, with code 0 as success. A successful init also sets the resource URL on the shared
 * YoniClient instance before onInitCompleted is scheduled.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.bean.CheckUpdateIn;
import com.zalrivo.jawy.bean.CheckUpdateOut;
import com.zalrivo.jawy.bean.GetHouseAuditStatusOut;
import com.zalrivo.jawy.bean.GetMessageListIn;
import com.zalrivo.jawy.bean.InitParams;
import com.zalrivo.jawy.bean.InitResult;
import com.zalrivo.jawy.bean.UrlBean;
import com.zalrivo.jawy.dao.MainDao;

public class MainHandler extends BaseHandler {
    private MainDao mainDao;

    private UICallback callback;

    /**
     * Unlike the sibling handlers, this one passes the Context to BaseHandler. The cast below
     * throws ClassCastException if the Context does not implement UICallback.
     */
    public MainHandler(Context context) {
        super(context);
        callback = (UICallback) context;
        mainDao = new MainDao(context);
    }

    /**
     * onState is called only for code 0; failures produce no callback.
     */
    public void getHouseState(final GetMessageListIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mainDao.getHouseState(params);
                boolean isSuccess = response.getCode() == 0;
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

    public void onInit() {
        runBack(new Runnable() {
            @Override
            public void run() {
                InitParams params = new InitParams();
                NetResponse response = mainDao.init(params);
                // Assigned through if/else so it can stay final for the runFront task; it is true
                // exactly when the code is 0.
                final boolean isSuccess;
                if (response.getCode() == 0) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }
                final String msg = response.getMessage();
                // Left unassigned on failure, which Java accepts because it is read only inside
                // the success branch.
                InitResult result;
                if (isSuccess) {
                    result = (InitResult) response.getResult();
                    // Runs before runFront is scheduled, so the URL is already set when
                    // onInitCompleted(true, ...) runs; on failure the URL is left as it was.
                    YoniClient.getInstance().setResourceUrl(result.getResourceServiceUrl());
                }

                runFront(new Runnable() {
                    @Override
                    public void run() {
                        callback.onInitCompleted(isSuccess, msg);
                    }
                });
            }
        });
    }


    public void onCheckUpdate() {
        runBack(new Runnable() {
            @Override
            public void run() {
                // GlobalData's appId, verCode and verName are read when the runBack task runs, not
                // when onCheckUpdate is called.
                CheckUpdateIn in = new CheckUpdateIn();
                in.setAppId(GlobalData.appId);
                in.setVerCode(GlobalData.verCode);
                in.setVerName(GlobalData.verName);
                NetResponse response = mainDao.checkUpdate(in);
                final boolean isSuccess = response.getCode() == 0;
                final String msg = response.getMessage();
                final CheckUpdateOut data = (CheckUpdateOut) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Called on both outcomes; the third argument is the server message even
                        // though the interface names it errorCode.
                        callback.onCheckUpdateCompleted(isSuccess, data, msg);
                    }
                });
            }
        });
    }

    public void onCheckUrl() {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mainDao.checkUrl();
                final boolean isSuccess = response.getCode() == 0;
                final String msg = response.getMessage();
                final UrlBean data = (UrlBean) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches pass data, so chenkUrl receives the UrlBean whether or not
                        // the code was 0.
                        if (isSuccess) {
                            callback.chenkUrl(true, data);
                        } else {
                            callback.chenkUrl(false, data);
                        }
                    }
                });
            }
        });
    }

    public interface UICallback {
        public void onInitCompleted(boolean status, String message);

        public void onState(GetHouseAuditStatusOut getHouseAuditStatusOut);

        void onCheckUpdateCompleted(boolean status, CheckUpdateOut result, String errorCode);

        void chenkUrl(Boolean success,UrlBean urlBean);
    }

}
