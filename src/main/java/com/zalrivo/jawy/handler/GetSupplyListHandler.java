/*
 * Loads a list of supply posts and submits comments on them, both through ServiceDao. Each method
 * calls the DAO inside a Runnable given to runBack, then calls the single ISupplyCallBack from a
 * nested Runnable given to runFront. The two methods differ in how they report failure.
 * getSupplyList stays silent unless the response code is 0. comments reports both outcomes with a
 * flag and the server message.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetSupplyListIn;
import com.zalrivo.jawy.bean.GetSupplyListOut;
import com.zalrivo.jawy.bean.UploadSupplyReplyIn;
import com.zalrivo.jawy.dao.ServiceDao;

/**
 * 需求列表及评论
 */

public class GetSupplyListHandler extends BaseHandler {
    private ISupplyCallBack callBack;
    private ServiceDao serviceDao;
    private Context context;

    public GetSupplyListHandler(ISupplyCallBack callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
        serviceDao = new ServiceDao(context);
    }

    /**
     * Both callbacks live on one interface, so a caller that only lists posts must still implement
     * onComments, and the reverse.
     */
    public interface ISupplyCallBack {
        void OnSupplySuccess(GetSupplyListOut result);

        void onComments(boolean isSucceed, String msg);
    }

    public void getSupplyList(final GetSupplyListIn getSupplyListIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = serviceDao.getSupplyList(getSupplyListIn);
                boolean isSucceed = response.getCode() == 0;
                String msg = response.getMessage();
                // A nonzero code returns without any callback and the message is dropped.
                if (isSucceed) {
                    final GetSupplyListOut result = (GetSupplyListOut) response.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            // Not null-checked, so a null result from a successful response is
                            // passed straight to OnSupplySuccess.
                            callBack.OnSupplySuccess(result);
                        }
                    });

                }
            }
        });
    }

    /**
     * Posts the UploadSupplyReplyIn; only the success flag and message reach the caller.
     */
    public void comments(final UploadSupplyReplyIn uploadSupplyReplyIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = serviceDao.comments(uploadSupplyReplyIn);
                final boolean isSucceed = response.getCode() == 0;
                final String msg = response.getMessage();
                final GetSupplyListOut result = (GetSupplyListOut) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // The literal matches isSucceed, so code 0 gives onComments(true, msg) and
                        // code 2 gives onComments(false, msg).
                        if (isSucceed) {
                            callBack.onComments(true, msg);
                        } else {
                            callBack.onComments(false, msg);
                        }
                    }
                });

            }
        });

    }
}
