/*
 * Loads a heating fee record list through PayDao.feesNuanRecord and hands it to a FreestCallBck,
 * using the same rules as FreesHandler. getFreest runs the request in runBack and decides in
 * runFront whether to call onFreestSuccess, based on the response code and the result.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetChargedListIn;
import com.zalrivo.jawy.bean.GetHeatChargedListOut;
import com.zalrivo.jawy.dao.PayDao;

public class FreesNuanHandler extends BaseHandler {
    private PayDao payDao;
    private Context context;
    private FreestCallBck tenementCallBck;

    /**
     * Nested in FreesNuanHandler, so it is a separate type from the FreestCallBck in FreesHandler,
     * and a listener has to implement the right one.
     */
    public interface  FreestCallBck{
        void onFreestSuccess(Boolean isOk, String message, GetHeatChargedListOut result);
    }

    public FreesNuanHandler(Context context, FreestCallBck tenementCallBck) {
        this.context = context;
        this.tenementCallBck = tenementCallBck;
        this.payDao = new PayDao(context);
    }
    public void getFreest(final GetChargedListIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse response = payDao.feesNuanRecord(params);
                final String message = response.getMessage();
                final boolean success = (0 == response.getCode());
                // The cast accepts null, which the success branch below checks for.
                final GetHeatChargedListOut result = (GetHeatChargedListOut) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Code 0 with a null result ends without any call; any other code calls
                        // back with isOk false and the cast result, which may be null.
                        if (success) {
                            if(result != null){
                                tenementCallBck.onFreestSuccess(success, message, result);
                            }
                        } else {
                            tenementCallBck.onFreestSuccess(success, message,result);
                        }
                    }
                });
            }
        });
    }
}
