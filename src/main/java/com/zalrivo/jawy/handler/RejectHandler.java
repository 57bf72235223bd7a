/*
 * Sends an UploadRefundApplyIn through PayDao.reject and tells an IRejectCallback whether the
 * server accepted it. updateUserInfo runs the DAO call inside runBack and counts a response code
 * of 0 as success. It passes flag and message through runFront to onUpdateSuccess in either case.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.UploadRefundApplyIn;
import com.zalrivo.jawy.dao.PayDao;

public class RejectHandler extends  BaseHandler{
    private PayDao payDao;
    private IRejectCallback callback;
    private Context context;
    public RejectHandler(IRejectCallback callback,Context context) {
        this.callback = callback;
        payDao = new PayDao(context);
    }

    public interface IRejectCallback{
        /**
         * The final on info does not affect callers; it only stops an implementation from
         * reassigning the parameter.
         */
        void onUpdateSuccess(boolean isSuccess,final String info);
    }

    public void updateUserInfo(final UploadRefundApplyIn supplyIn){
        runBack(new Runnable() {
            @Override
            public void run() {

                NetResponse netResponse = payDao.reject(supplyIn);
                final boolean success = (netResponse.getCode() == 0);
                final String info = netResponse.getMessage();


                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Identical calls in both branches, so the listener gets every outcome and
                        // must read isSuccess.
                        if (success) {
                            callback.onUpdateSuccess(success, info);
                        } else {
                            callback.onUpdateSuccess(success, info);
                        }
                    }
                });
            }
        });
    }
}
