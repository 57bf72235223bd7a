/*
 * Fetches a personal GP detail through ServiceDao.getPersonalBuyDetail and passes the GetGPBeanOut
 * to an IGroupListCallBack. getActiveListOut sends this request in runBack and calls back in
 * runFront only for response code 0 with a non-null result.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetGPBeanIn;
import com.zalrivo.jawy.bean.GetGPBeanOut;
import com.zalrivo.jawy.dao.ServiceDao;

/**
 * 个人GP回调
 */
public class GetBuyDetailHandler extends BaseHandler {
    private ServiceDao serviceDao;
    private IGroupListCallBack callBack;
    private Context context;

    /**
     * Takes a GetGPBeanOut, while the interfaces of the same name nested in GetGroupBuysHandler
     * and GetGroupPurchaseHandler take other result types.
     */
    public interface IGroupListCallBack {
        public void onGroupListSuccess(GetGPBeanOut getGroupPurchaseOut);
    }

    public GetBuyDetailHandler(IGroupListCallBack callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
        this.serviceDao = new ServiceDao(context);
    }

    public void getActiveListOut(final GetGPBeanIn getGroupPurchaseIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse response = serviceDao.getPersonalBuyDetail(getGroupPurchaseIn);
                boolean success = (0 == response.getCode());
                final String message = response.getMessage();
                // A nonzero code ends the task here, with no callback, and the message is not
                // passed on.
                if (success) {
                    final GetGPBeanOut getGroupPurchaseOut = (GetGPBeanOut) response.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            // A null result on success is also dropped without a call.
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
