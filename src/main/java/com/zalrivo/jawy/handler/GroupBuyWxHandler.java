/*
 * Requests group-buy payment data through PayDao for two payment paths and reports to
 * IWXPayCallBack. Each method calls the DAO in a Runnable passed to runBack, then passes a nested
 * Runnable to runFront. On response code 0 that Runnable calls the callback with the flag, message
 * and typed result. On any other code it shows the message as a short Toast and does not call the
 * callback.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;
import android.widget.Toast;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.UnifiedorderResult;
import com.zalrivo.jawy.bean.UploadAliGroupPurchaseIn;
import com.zalrivo.jawy.bean.UploadAliPayInfoOut;
import com.zalrivo.jawy.bean.UploadGroupPurchaseIn;
import com.zalrivo.jawy.dao.PayDao;

/**
 * 团购支付
 */

public class GroupBuyWxHandler extends BaseHandler {
    private IWXPayCallBack callBack;
    private PayDao payDao;
    /**
     * Kept only so failures can show a Toast; the context must stay usable until the response
     * arrives.
     */
    private Context mContext;

    public GroupBuyWxHandler(IWXPayCallBack callBack, Context context) {
        this.callBack = callBack;
        payDao = new PayDao(context);
        this.mContext = context;
    }

    public interface IWXPayCallBack {
        void onWXPaySuccess(boolean isSuccess, String msg, UnifiedorderResult result);

        void onALPaySuccess(boolean isSuccess, String msg, UploadAliPayInfoOut result);
    }

    /**
     * Sends the UploadGroupPurchaseIn to wxGroupBuyPay and delivers an UnifiedorderResult on
     * success.
     */
    public void getWXPayOut(final UploadGroupPurchaseIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = payDao.wxGroupBuyPay(params);
                final boolean isSuccess = response.getCode() == 0;
                final String msg = response.getMessage();
                // Cast before the code is checked, but only passed on when isSuccess is true.
                final UnifiedorderResult result = (UnifiedorderResult) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // The callback sees only successes; for example code 1 with message "x"
                        // shows a Toast of "x" and the callback is skipped.
                        if (isSuccess)
                            callBack.onWXPaySuccess(isSuccess, msg, result);
                        else
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Sends the UploadAliGroupPurchaseIn to alGroupBuyPay and delivers an UploadAliPayInfoOut on
     * success.
     */
    public void getALiPayOut(final UploadAliGroupPurchaseIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = payDao.alGroupBuyPay(params);
                final boolean isSuccess = response.getCode() == 0;
                final String msg = response.getMessage();
                final UploadAliPayInfoOut result = (UploadAliPayInfoOut) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Mirrors getWXPayOut: onALPaySuccess is called for code 0, and otherwise
                        // only a Toast with the message is shown.
                        if (isSuccess)
                            callBack.onALPaySuccess(isSuccess, msg, result);
                        else
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
