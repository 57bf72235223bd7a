/*
 * Fetches a charge record through PayDao.water and hands it to an IWaterCallback through runFront.
 * The response code and message are read but not passed on, so onWaterSuccess is called for every
 * response with whatever GetChargeOut that response carried.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetChargeIn;
import com.zalrivo.jawy.bean.GetChargeOut;
import com.zalrivo.jawy.dao.PayDao;

public class LisfPaymentHandler extends BaseHandler {
    private IWaterCallback waterCallback;
    private PayDao payDao;
    private Context context;

    public LisfPaymentHandler(Context context, IWaterCallback waterCallback) {
        this.context = context;
        this.waterCallback = waterCallback;
        payDao = new PayDao(context);
    }

    public void water(final GetChargeIn passwordIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = payDao.water(passwordIn);
                int code = response.getCode();
                String msg = response.getMessage();
                // A result of another type throws ClassCastException here, before the callback is
                // scheduled.
                final GetChargeOut water = (GetChargeOut) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        waterCallback.onWaterSuccess(water);
                    }
                });
            }
        });
    }


    public interface IWaterCallback {
        void onWaterSuccess(GetChargeOut water);
    }
}
