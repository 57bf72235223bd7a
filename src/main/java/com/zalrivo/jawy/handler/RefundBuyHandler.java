/*
 * Submits a refund request through ServiceDao.refundPersonalBuy and reports the server message and
 * outcome to an IRefundBuyCallback. refundBuy makes the DAO call inside runBack and treats a
 * response code of 0 as success. It always calls onRefundSuccess through runFront, passing true or
 * false.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.UploadGPRefundIn;
import com.zalrivo.jawy.dao.ServiceDao;

public class RefundBuyHandler extends BaseHandler{
    private ServiceDao serviceDao;
    private IRefundBuyCallback callback;
    public RefundBuyHandler(IRefundBuyCallback callback, Context context) {
        this.callback = callback;
        serviceDao = new ServiceDao(context);
    }

    public interface IRefundBuyCallback{
        /**
         * Arguments come message first and flag second, the reverse of most other listeners here.
         * Every response, success or not, ends here.
         */
        void onRefundSuccess(String info, boolean isSuccess);
    }

    public void refundBuy(final UploadGPRefundIn uploadActiveJoinIn){
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse netResponse = serviceDao.refundPersonalBuy(uploadActiveJoinIn);
                final boolean success = (netResponse.getCode() == 0);
                final String info = netResponse.getMessage();

                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // The two branches differ only in the literal flag, which always equals
                        // success.
                        if (success){
                            callback.onRefundSuccess(info, true);
                        }else {
                            callback.onRefundSuccess(info, false);
                        }
                    }
                });

            }
        });
    }
}
