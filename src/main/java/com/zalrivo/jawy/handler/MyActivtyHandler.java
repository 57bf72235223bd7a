/*
 * Fetches activity cost data through PayDao.myActivity and reports it to an IMyActivtyCallback.
 * The request runs inside runBack. Through runFront the callback always receives the success flag
 * (code 0), the server message and the cast GetActivityJoinCostOut, on failure as well as success.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetActivityJoinCostIn;
import com.zalrivo.jawy.bean.GetActivityJoinCostOut;
import com.zalrivo.jawy.dao.PayDao;

public class MyActivtyHandler extends BaseHandler {
    private IMyActivtyCallback myActivty;
    private PayDao payDao;
    private Context context;

    public MyActivtyHandler(Context context, IMyActivtyCallback myActivty) {
        this.context = context;
        this.myActivty = myActivty;
        payDao = new PayDao(context);
    }

    /**
     * Despite the name, this calls payDao.myActivity and takes a GetActivityJoinCostIn, not the
     * input used by LisfPaymentHandler.water.
     */
    public void water(final GetActivityJoinCostIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = payDao.myActivity(params);
                boolean isSuccess = response.getCode() == 0;
                final String msg = response.getMessage();
                // A result of another type throws ClassCastException here, inside runBack, and no
                // callback is scheduled.
                final GetActivityJoinCostOut getActivityJoinCostOut = (GetActivityJoinCostOut) response.getResult();
                final boolean success = isSuccess;
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        myActivty.onMyActivtySuccess(success, msg, getActivityJoinCostOut);
                    }
                });

            }
        });

    }

    public interface IMyActivtyCallback {
        public void onMyActivtySuccess(Boolean success, String message, GetActivityJoinCostOut getActivityJoinCostOut);
    }
}
