/*
 * Fetches a personal purchase history through ServiceDao.getPersonalBuysOut and reports it to an
 * IGroupListCallBack. getActiveListOut runs the DAO call in a Runnable given to runBack. On
 * response code 0 it hands a nested Runnable to runFront. That Runnable calls onGroupListSuccess
 * only when the GetGPHistoryOut result is non-null.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetGPHistoryIn;
import com.zalrivo.jawy.bean.GetGPHistoryOut;
import com.zalrivo.jawy.dao.ServiceDao;

public class GetPersonalBuyHandler extends BaseHandler {
    private IGroupListCallBack callBack;
    private ServiceDao serviceDao;
    private Context context;

    public GetPersonalBuyHandler(IGroupListCallBack callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
        serviceDao = new ServiceDao(context);
    }

    public interface IGroupListCallBack {
        void onGroupListSuccess(GetGPHistoryOut result);
    }

    public void getActiveListOut(final GetGPHistoryIn in) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = serviceDao.getPersonalBuysOut(in);
                boolean isSucceed = response.getCode() == 0;
                String msg = response.getMessage();
                // Failure, meaning any nonzero code, ends the task with no callback and discards
                // the message.
                if (isSucceed) {
                    final GetGPHistoryOut result = (GetGPHistoryOut) response.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            // Null results are filtered out, so the callback is never passed null.
                            if (result != null) {
                                callBack.onGroupListSuccess(result);
                            }
                        }
                    });
                }
            }
        });

    }
}
