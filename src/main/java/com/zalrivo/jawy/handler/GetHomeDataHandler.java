/*
 * Loads home page data for a GetHomePageIn through ServiceDao.getHomeData. getHomeData runs the
 * request in runBack, then in runFront either hands the GetHomePageOut to a SuccessCallback, when
 * the code is 0, or shows the server message in a short Toast.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;
import android.widget.Toast;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetHomePageIn;
import com.zalrivo.jawy.bean.GetHomePageOut;
import com.zalrivo.jawy.dao.ServiceDao;

/**
 * 获取首页信息
 */

public class GetHomeDataHandler extends BaseHandler {

    private ServiceDao sDao;
    private SuccessCallback callback;

    public interface SuccessCallback {
        public void onSuccess(GetHomePageOut out);
    }

    public GetHomeDataHandler(Context context, SuccessCallback callback) {
        // Passes the context to BaseHandler; the Toast below uses the inherited context field,
        // because this parameter is out of scope inside the Runnable.
        super(context);
        this.callback = callback;
        sDao = new ServiceDao(context);
    }

    public void getHomeData(final GetHomePageIn homePageIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = sDao.getHomeData(homePageIn);
                final boolean success = (0 == response.getCode());
                final String message = response.getMessage();
                final GetHomePageOut out = (GetHomePageOut) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            // out is passed without a null check, so the callback has to handle a
                            // null result on code 0.
                            callback.onSuccess(out);
                        } else {
                            // On failure the callback is not called, and the user sees the server
                            // message instead.
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                });
            }
        });
    }
}
