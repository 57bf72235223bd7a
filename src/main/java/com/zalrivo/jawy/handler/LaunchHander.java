/*
 * Loads launch data from MainDao and reports it to an ILaunchCallBack. getLaunchBean runs the
 * request inside runBack. Then, through runFront, it calls onSuccessful whatever the response code
 * is, passing a success flag (true exactly when the code is 0), the server message and the
 * LaunchBean result.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.LaunchBean;
import com.zalrivo.jawy.dao.MainDao;

public class LaunchHander extends BaseHandler {
    private MainDao mainDao;

    private ILaunchCallBack callback;

    private Context context;

    public LaunchHander(ILaunchCallBack callback, Context context) {
        this.callback = callback;
        this.context = context;
        mainDao = new MainDao(context);
    }

    public void getLaunchBean(){
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse response = mainDao.getLacunch();
                boolean isSuccess = response.getCode() == 0;
                final String msg = response.getMessage();
                // The cast happens before any check of the code, so a result of another type
                // throws ClassCastException inside runBack whether or not the call succeeded.
                final LaunchBean  launchBean = (LaunchBean) response.getResult();
                final boolean success = isSuccess;
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (response.getCode() == 0) {
                            // Both branches make the same call, so receivers must test success
                            // before relying on launchBean.
                            callback.onSuccessful(success, msg,launchBean);
                        } else {
                            callback.onSuccessful(success, msg,launchBean);
                        }
                    }
                });

            }
        });

    }

    public interface ILaunchCallBack {
        public void onSuccessful(Boolean success, String message,LaunchBean launchBean);
    }

}
