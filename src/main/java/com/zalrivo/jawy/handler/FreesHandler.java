/*
 * Loads a fee record list through PayDao.feesRecord and passes it to a FreestCallBck. getWXPayOut
 * runs the request in runBack and, inside runFront, uses the response code and the result to
 * decide whether to call the callback.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetChargedListIn2;
import com.zalrivo.jawy.bean.GetChargedListOut2;
import com.zalrivo.jawy.dao.PayDao;

public class FreesHandler extends BaseHandler {
    private PayDao payDao;
    private Context context;
    private FreestCallBck tenementCallBck;

    /**
     * Also reports failures, with isOk false; when isOk is true, result is never null.
     */
    public interface  FreestCallBck{
        void onPaySuccess(Boolean isOk, String message, GetChargedListOut2 result);
    }

    public FreesHandler(Context context, FreestCallBck tenementCallBck) {
        this.context = context;
        this.tenementCallBck = tenementCallBck;
        this.payDao = new PayDao(context);
    }
    public void getWXPayOut(final GetChargedListIn2 params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse response = payDao.feesRecord(params);
                final String message = response.getMessage();
                final boolean success = (0 == response.getCode());
                final GetChargedListOut2 result = (GetChargedListOut2) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // On code 0 with a null result, no callback runs at all and the caller
                        // gets no answer; any nonzero code calls back, even when the result is
                        // null.
                        if (success) {
                            if(result != null){
                                tenementCallBck.onPaySuccess(success, message, result);
                            }
                        } else {
                            tenementCallBck.onPaySuccess(success, message,result);
                        }
                    }
                });
            }
        });
    }
}
