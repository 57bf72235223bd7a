/*
 * Loads a tenement charge list through PayDao and hands it to a TenementCallBck. getChargeBean
 * runs the DAO call in the Runnable passed to runBack and captures the message, success flag and
 * cast result as final locals. A nested Runnable passed to runFront then delivers those values.
 * Nothing is cached between calls, so each call makes a fresh request.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetChargeListIn;
import com.zalrivo.jawy.bean.GetNewChargeBeansOut;
import com.zalrivo.jawy.dao.PayDao;

public class TenementHandler extends BaseHandler {
    private Context context;
    private TenementCallBck tenementCallBck;
    private PayDao payDao;

    public TenementHandler(Context context, TenementCallBck tenementCallBck) {
        this.context = context;
        this.tenementCallBck = tenementCallBck;
        // The stored context and the PayDao are both set once here and never replaced.
        payDao = new PayDao(context);
    }

    public void getChargeBean(final GetChargeListIn params){
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse netResponse = payDao.tenement(params);
                final String message = netResponse.getMessage();
                // A code of 0 maps to true; any other code, such as 2, maps to false.
                final boolean success = netResponse.getCode() == 0;
                // The cast keeps a null result as null; a non-GetNewChargeBeansOut result would
                // throw before runFront is called.
                final GetNewChargeBeansOut result = (GetNewChargeBeansOut) netResponse.getResult();

                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Either branch calls onChargeSuccess with the same arguments, so failures
                        // also arrive there with success false.
                        if (success) {
                            tenementCallBck.onChargeSuccess(success, message, result);
                        } else {
                            tenementCallBck.onChargeSuccess(success, message, result);
                        }
                    }
                });
            }
        });

    }


    public interface TenementCallBck{
        /**
         * The boolean passed in is autoboxed to Boolean, so from this handler it is never null.
         */
        public void onChargeSuccess(Boolean success, String message, GetNewChargeBeansOut result);
    }
}
