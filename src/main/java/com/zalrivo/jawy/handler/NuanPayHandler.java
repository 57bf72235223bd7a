/*
 * Fetches a charge list through PayDao.nuanqi and passes it to a NuanPayCallBck. The request runs
 * inside runBack. Through runFront, onChargeSuccess receives the success flag (code 0), the server
 * message and the cast GetHeatChargeOut on every response.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetHeatChargeListIn;
import com.zalrivo.jawy.bean.GetHeatChargeOut;
import com.zalrivo.jawy.dao.PayDao;

public class NuanPayHandler  extends BaseHandler{
    private NuanPayCallBck tenementCallBck;
    private PayDao payDao;
    private Context context;

    public NuanPayHandler(Context context, NuanPayCallBck tenementCallBck) {
        this.context = context;
        this.tenementCallBck = tenementCallBck;
        payDao = new PayDao(context);
    }

    public void getChargeBean(final GetHeatChargeListIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = payDao.nuanqi(params);
                final String msg = response.getMessage();
                boolean isSuccess = response.getCode() == 0;
                // Cast before the flag is checked, so a result of another type throws
                // ClassCastException in the runBack task and no callback is made.
                final GetHeatChargeOut result = (GetHeatChargeOut) response.getResult();
                final boolean success = isSuccess;
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches make the same call, so receivers get onChargeSuccess on
                        // failure too and must test success before using result.
                        if (success) {
                            tenementCallBck.onChargeSuccess(success, msg, result);
                        } else {
                            tenementCallBck.onChargeSuccess(success, msg, result);
                        }
                    }
                });

            }
        });

    }

    public interface NuanPayCallBck {
        public void onChargeSuccess(Boolean success, String message, GetHeatChargeOut result);
    }
}
