/*
 * Checks the status of an order through WuYeDao in two variants, orderIdWX and orderIdAL, and
 * reports a flag and message to an IWXPayCallBack. Each variant calls its own DAO method in a
 * runBack Runnable and reads only the code and message, with no result object. The nested runFront
 * Runnable then calls the matching callback method, onWXPaySuccess or onALPaySuccess. Unlike the
 * pay handlers, this one reports failures through the callback too, so every check produces
 * exactly one callback.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.CheckAliPayInfoIn;
import com.zalrivo.jawy.bean.CheckPayInfoIn;
import com.zalrivo.jawy.dao.WuYeDao;

public class WuYeCheckHandler extends BaseHandler {
    private IWXPayCallBack callBack;
    private WuYeDao payDao;

    public WuYeCheckHandler(IWXPayCallBack callBack, Context context) {
        this.callBack = callBack;
        // The context is used only for the WuYeDao; this handler keeps no context field and shows
        // no toast.
        this.payDao = new WuYeDao(context);
    }

    /**
     * The CheckPayInfoIn goes to payDao.orderIdWX.
     */
    public void orderIdWX(final CheckPayInfoIn params){
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse netResponse = payDao.orderIdWX(params);
                // Code 0 is the only success value; for example, code 1 reports false with the
                // server's message.
                final boolean success = netResponse.getCode() == 0;
                final String message = netResponse.getMessage();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches call onWXPaySuccess with the same arguments, so the flag
                        // must be read to tell outcomes apart.
                        if (success) {
                            callBack.onWXPaySuccess(success,message);
                        } else {
                            callBack.onWXPaySuccess(success,message);
                        }
                    }
                });
            }
        });
    }
    /**
     * The CheckAliPayInfoIn goes to payDao.orderIdAlipay, and the outcome is reported through
     * onALPaySuccess.
     */
    public void orderIdAL(final CheckAliPayInfoIn params){
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse netResponse = payDao.orderIdAlipay(params);
                // As in orderIdWX, only a code of 0 sets the flag to true.
                final boolean success = netResponse.getCode() == 0;
                final String message = netResponse.getMessage();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // The branches are identical, so onALPaySuccess runs for every reply.
                        if (success) {
                            callBack.onALPaySuccess(success, message);
                        } else {
                            callBack.onALPaySuccess(success, message);
                        }
                    }
                });
            }
        });
    }

    /**
     * This interface shares its name with WuYePayHandler.IWXPayCallBack but has no result
     * parameters; each nested type is distinct.
     */
    public interface IWXPayCallBack{
        public void onWXPaySuccess(boolean isSuccess, String msg);
        public void onALPaySuccess(boolean isSuccess,String msg);
    }
}
