/*
 * Submits a utility payment order on the WX or Alipay route through WuYeDao and reports whether
 * the server accepted it. orderIdWX and orderIdAL differ only in the DAO method and the callback
 * method they use. Each runs the request in runBack and calls IWXPayElectCallBack in runFront with
 * a success flag and the server message. Only the code and the message are read from the response,
 * never a result object.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetCheckElectricIn;
import com.zalrivo.jawy.dao.WuYeDao;

/**
 * 水电缴费微信、支付宝接口回调
 */
public class ElectOrderCheckHandler extends BaseHandler{

    /**
     * A single listener receives the outcomes of both payment routes.
     */
    private IWXPayElectCallBack callBack;
    private WuYeDao payDao ;

    public ElectOrderCheckHandler(IWXPayElectCallBack callBack,Context context  ) {
        this.callBack = callBack;
        this.payDao = new WuYeDao(context);
    }

    public void orderIdWX(final GetCheckElectricIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {

                final NetResponse response = payDao.orderIdElectWX(params);

                // Code 0 counts as accepted, and every other code is reported as false.
                final boolean success = (0 == response.getCode());
                final String message = response.getMessage();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // The callback learns the outcome from the flag, because both branches
                        // make the same call.
                        if (success) {
                            callBack.onWXPayElectSuccess(success, message);
                        } else {
                            callBack.onWXPayElectSuccess(success, message);
                        }
                    }
                });
            }
        });
    }
    public void orderIdAL(final GetCheckElectricIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {

                final NetResponse response = payDao.orderIdElectAlipay(params);

                // Same rule as the WX route: code 0 means success.
                final boolean success = (0 == response.getCode());
                final String message = response.getMessage();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callBack.onALPayElectSuccess(success, message);
                        } else {
                            callBack.onALPayElectSuccess(success, message);
                        }
                    }
                });
            }
        });
    }

    /**
     * onWXPayElectSuccess answers orderIdWX and onALPayElectSuccess answers orderIdAL, and both
     * also fire on failure, with isOk false.
     */
    public interface IWXPayElectCallBack{
        public void onWXPayElectSuccess(boolean isOk, String message);
        public void onALPayElectSuccess(boolean isOk, String message);
    }
}
