/*
 * Sends a WeChat or Alipay order request through WuYeDao's orderIdNuanWX or orderIdNuanAlipay and
 * reports the outcome to one listener. Each public method runs its DAO call inside the Runnable
 * given to runBack. There it reads the response code and message, and then it passes them through
 * runFront to the listener. The WeChat path ends in onWXPayNuanSuccess and the Alipay path in
 * onALPayNuanSuccess, both on the listener given at construction.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.CheckAliPayInfoIn;
import com.zalrivo.jawy.bean.CheckPayInfoIn;
import com.zalrivo.jawy.dao.WuYeDao;

public class NuanQiCheckHandler extends  BaseHandler{
    private WuYeDao payDao;
    private IWXPayNuanCallBack callBack;
    /**
     * The DAO is built from the given Context. callBack is stored as given and is called without a
     * null check, so it must be non-null before either method delivers.
     */
    public NuanQiCheckHandler(IWXPayNuanCallBack callBack,Context context) {
        this.callBack = callBack;
        payDao = new WuYeDao(context);
    }

    public void orderIdWX(final CheckPayInfoIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse netResponse = payDao.orderIdNuanWX(params);
                // Any code other than 0 counts as failure. The flag and message are final so the
                // inner anonymous Runnable can capture them.
                final boolean success = (netResponse.getCode() == 0);
                final String info = netResponse.getMessage();

                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches make the same call, so the listener always receives the
                        // raw flag and message and must branch on success itself.
                        if (success) {
                            callBack.onWXPayNuanSuccess(success, info);
                        } else {
                            callBack.onWXPayNuanSuccess(success, info);

                        }
                    }
                });

            }
        });
    }

    public void orderIdAL(final CheckAliPayInfoIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                // Same flow as orderIdWX, but through the Alipay DAO method and
                // onALPayNuanSuccess.
                NetResponse netResponse = payDao.orderIdNuanAlipay(params);
                final boolean success = (netResponse.getCode() == 0);
                final String info = netResponse.getMessage();

                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callBack.onALPayNuanSuccess(success,info);
                        } else {
                            callBack.onALPayNuanSuccess(success,info);
                        }
                    }
                });

            }
        });
    }

    /**
     * The method name tells the channel, not the outcome: each method is called with success
     * either true or false.
     */
    public interface IWXPayNuanCallBack{
        void onWXPayNuanSuccess(boolean success, String info);
        void onALPayNuanSuccess(boolean success, String info);
    }
}
