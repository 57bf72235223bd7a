/*
 * Places group-buy orders through two PayDao calls, orderIdGroupBuyWxPay and
 * orderIdGroupBuyAlipay, and reports each outcome to IWXPayCallBack. Each method sends its
 * parameters in a Runnable given to runBack, then hands a nested Runnable to runFront. That
 * Runnable calls the matching callback method with a success flag and the server message. Success
 * is response code 0, and the response's result object is never read.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.CheckGPAliIn;
import com.zalrivo.jawy.bean.CheckGPIn;
import com.zalrivo.jawy.dao.PayDao;

/**
 * 团购下单
 */
public class GroupBuyCheckHandler extends BaseHandler {
    private IWXPayCallBack callBack;
    private PayDao payDao;


    public GroupBuyCheckHandler(IWXPayCallBack callBack, Context context) {
        this.callBack = callBack;
        payDao = new PayDao(context);
    }

    /**
     * This nested interface shares its simple name with the one in GroupBuyWxHandler but declares
     * different methods, so implementers must import the one nested in this class.
     */
    public interface IWXPayCallBack {
        void onGroupBuyWXPaySuccess(boolean isSuccess, String msg);

        void onGroupBuyALPaySuccess(boolean isSuccess, String msg);
    }

    /**
     * Reports through onGroupBuyWXPaySuccess on both outcomes, for example code 0 gives true and
     * code 1 gives false, each with the message.
     */
    public void orderIdWX(final CheckGPIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = payDao.orderIdGroupBuyWxPay(params);
                final boolean isSuccess = response.getCode() == 0;
                final String msg = response.getMessage();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess)
                            callBack.onGroupBuyWXPaySuccess(isSuccess, msg);
                        else
                            callBack.onGroupBuyWXPaySuccess(isSuccess, msg);
                    }
                });
            }
        });
    }

    /**
     * Same flow as orderIdWX but takes a CheckGPAliIn and reports through onGroupBuyALPaySuccess.
     */
    public void orderIdAL(final CheckGPAliIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = payDao.orderIdGroupBuyAlipay(params);
                final boolean isSuccess = response.getCode() == 0;
                final String msg = response.getMessage();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess)
                            callBack.onGroupBuyALPaySuccess(isSuccess, msg);
                        else
                            callBack.onGroupBuyALPaySuccess(isSuccess, msg);
                    }
                });
            }
        });
    }

}
