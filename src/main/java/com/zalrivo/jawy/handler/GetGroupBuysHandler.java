/*
 * Fetches a GP list for a GetGroupPurchaseIn through ServiceDao.getGroupBuysOut and passes the
 * GetGroupPurchaseOutNew to an IGroupListCallBack. getActiveListOut sends the request in runBack
 * and calls back in runFront only when the code is 0 and the result is non-null.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetGroupPurchaseIn;
import com.zalrivo.jawy.bean.GetGroupPurchaseOutNew;
import com.zalrivo.jawy.dao.ServiceDao;

/**
 * 广场GP回调
 */
public class GetGroupBuysHandler extends BaseHandler {

    private ServiceDao serviceDao;
    private IGroupListCallBack callBack;
    private Context context;


    /**
     * Nested in this class, so it is a separate type from the IGroupListCallBack in
     * GetBuyDetailHandler and GetGroupPurchaseHandler, and it takes a GetGroupPurchaseOutNew.
     */
    public interface IGroupListCallBack {
        public void onGroupListSuccess(GetGroupPurchaseOutNew getGroupPurchaseOut);
    }

    public GetGroupBuysHandler(IGroupListCallBack callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
        this.serviceDao = new ServiceDao(context);
    }

    public void getActiveListOut(final GetGroupPurchaseIn getGroupPurchaseIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse response = serviceDao.getGroupBuysOut(getGroupPurchaseIn);
                boolean success = (0 == response.getCode());
                final String message = response.getMessage();
                // The cast happens only after code 0, so on failure getResult is left unread and
                // no callback runs.
                if (success) {
                    final GetGroupPurchaseOutNew getGroupPurchaseOut = (GetGroupPurchaseOutNew) response.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            // A success with a null result is dropped without any call.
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
