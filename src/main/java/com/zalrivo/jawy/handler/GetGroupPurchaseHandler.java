/*
 * Fetches a GP list for a GetPhoneListIn through ServiceDao.getGroupPurchaseOut and reports it as
 * a GetActiveListOut, the same result type that GetActiveListHandler uses. getActiveListOut runs
 * the request in runBack and calls back in runFront only for code 0 with a non-null result.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetActiveListOut;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.dao.ServiceDao;

/**
 * GP回调
 */
public class GetGroupPurchaseHandler extends BaseHandler {

    private ServiceDao serviceDao;
    private IGroupListCallBack callBack;
    private Context context;


    /**
     * Only successes with a non-null result arrive here, because there is no method for failure.
     */
    public interface IGroupListCallBack {
        public void onGroupListSuccess(GetActiveListOut getGroupPurchaseOut);
    }

    public GetGroupPurchaseHandler(IGroupListCallBack callBack, Context context) {
        this.callBack = callBack;
        this.serviceDao = new ServiceDao(context);
    }

    public void getActiveListOut(final GetPhoneListIn getPhoneListIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse response = serviceDao.getGroupPurchaseOut(getPhoneListIn);
                boolean success = (0 == response.getCode());
                final String message = response.getMessage();
                // A nonzero code ends the task before runFront, and the message is not passed on.
                if (success) {
                    final GetActiveListOut getGroupPurchaseOut = (GetActiveListOut) response.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            if (getGroupPurchaseOut != null) {
                                callBack.onGroupListSuccess(getGroupPurchaseOut);
                            }
                        }
                    });

                }
            }
        });
    }

}
