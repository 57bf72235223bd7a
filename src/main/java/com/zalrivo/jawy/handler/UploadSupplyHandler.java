/*
 * Uploads an UploadSupplyIn through ServiceDao and reports only whether the reply code was 0 to an
 * IUpdatSupplyCallback. The upload runs inside the runBack Runnable. The boolean is then handed to
 * a nested runFront Runnable, which calls the callback.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.UploadSupplyIn;
import com.zalrivo.jawy.dao.ServiceDao;

public class UploadSupplyHandler extends BaseHandler {
    private IUpdatSupplyCallback callback;
    private ServiceDao serviceDao;
    private Context context;
    /**
     * The context is consumed by the ServiceDao constructor and is not assigned to the context
     * field.
     */
    public UploadSupplyHandler(IUpdatSupplyCallback callback, Context context) {
        this.callback = callback;
        serviceDao = new ServiceDao(context);
    }
    /**
     * This method uploads supplyIn through ServiceDao.UploadSupplyIn. The callback always fires,
     * with true on code 0 and false otherwise.
     */
    public void updateUserInfo(final UploadSupplyIn supplyIn){
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = serviceDao.UploadSupplyIn(supplyIn);
                final boolean success = response.getCode() == 0;
                // The message is fetched and discarded, so failures reach the caller without any
                // text.
                response.getMessage();
                // On any other code the callback receives false.
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // This call is unconditional, so it runs once per upload whatever the
                        // code.
                        callback.onUpdateSuccess(success);
                    }
                });
            }
        });
    }

    public interface IUpdatSupplyCallback{
        public void onUpdateSuccess(boolean success);
    }
}
