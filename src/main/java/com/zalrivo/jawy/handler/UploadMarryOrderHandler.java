/*
 * Uploads a MarryBean order through ServiceDao and reports only a success flag to an
 * IUpdateMarryOrderCallback. The DAO call runs in the Runnable handed to runBack. The
 * single-argument callback runs in a nested Runnable handed to runFront.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.MarryBean;
import com.zalrivo.jawy.dao.ServiceDao;

public class UploadMarryOrderHandler extends BaseHandler {
    private IUpdateMarryOrderCallback callback;
    private ServiceDao serviceDao;
    private Context context;
    public UploadMarryOrderHandler(IUpdateMarryOrderCallback callback, Context context) {
        this.callback = callback;
        serviceDao = new ServiceDao(context);
    }
    /**
     * This method uploads a MarryBean order through ServiceDao. The callback fires for every
     * answer, with true on code 0.
     */
    public void updateUserInfo(final MarryBean marryBean){
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = serviceDao.uploadMarryOrder(marryBean);
                final boolean success = response.getCode() == 0;
                // The message is read but not kept, so the callback has no text to show on
                // failure.
                response.getMessage();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Only the captured flag crosses into this Runnable; response itself is
                        // not final and is not used here.
                        callback.onUpdateSuccess(success);
                    }
                });
            }
        });
    }

    public interface IUpdateMarryOrderCallback{
        /**
         * With no message parameter, implementers can only tell success from failure.
         */
        public void onUpdateSuccess(boolean success);
    }
}
