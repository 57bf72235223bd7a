/*
 * Loads service data from ServiceDao.getServiceList, which takes no request object, and reports it
 * to an IServiceCallback. getService makes the call inside runBack and counts a response code of 0
 * as success. It stores the cast GetServiceFunctionOut in the result field, then passes flag,
 * message and the same object through runFront in either case.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetServiceFunctionOut;
import com.zalrivo.jawy.dao.ServiceDao;

public class ServiceHandler extends BaseHandler {
    private IServiceCallback callback;
    private ServiceDao serviceDao;
    /**
     * Written from the runBack Runnable on each getService call and replaced by the next; it holds
     * null when the response had no result.
     */
    private GetServiceFunctionOut result;

    public ServiceHandler(Context context,IServiceCallback callback) {
        this.callback = callback;
        serviceDao = new ServiceDao(context);
    }

    public interface IServiceCallback{
        void onSuccess(boolean isSuccess, String info, GetServiceFunctionOut serviceFunctionOut);
    }

    public void getService(){
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse netResponse = serviceDao.getServiceList();
                final boolean success = (netResponse.getCode() == 0);
                final String info = netResponse.getMessage();
                 // Kept in a local for the callback, and also stored in a field. The value also
                 // stays on the handler afterwards.
                 final GetServiceFunctionOut out = (GetServiceFunctionOut) netResponse.getResult();
                 result = out;

                runFront(new Runnable() {
                    @Override
                    public void run() {

                        // Both branches pass the same values, so the listener must check isSuccess
                        // and allow for a null result.
                        if(success){
                            callback.onSuccess(success,info, out);
                        }else {
                            callback.onSuccess(success,info,out);
                        }
                    }
                });
            }
        });
    }


}
