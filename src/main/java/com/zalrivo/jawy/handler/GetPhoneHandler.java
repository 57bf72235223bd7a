/*
 * Fetches a phone list through ServiceDao.getPhoneList and hands it to an IPhoneCallBack.
 * getPhoneList runs the DAO query inside a Runnable passed to runBack. Only when the response code
 * is 0 does it pass a nested Runnable to runFront. That Runnable calls OnPhoneSuccess only for a
 * non-null GetPhoneListOut.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.bean.GetPhoneListOut;
import com.zalrivo.jawy.dao.ServiceDao;

/**
 * 电话列表
 */

public class GetPhoneHandler extends BaseHandler {
    private IPhoneCallBack callBack;
    private ServiceDao serviceDao;

    public GetPhoneHandler(Context context, IPhoneCallBack callBack) {
        this.callBack = callBack;
        serviceDao = new ServiceDao(context);
    }

    public interface IPhoneCallBack {
        void OnPhoneSuccess(GetPhoneListOut result);
    }

    public void getPhoneList(final GetPhoneListIn getPhoneListIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = serviceDao.getPhoneList(getPhoneListIn);
                String msg = response.getMessage();
                boolean isSucceed = response.getCode() == 0;
                // With a nonzero code nothing is reported back and the message is dropped.
                if (isSucceed) {
                    final GetPhoneListOut result = (GetPhoneListOut) response.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            // A successful response whose result is null also yields no callback.
                            if (result != null) {
                                callBack.OnPhoneSuccess(result);
                            }
                        }
                    });

                }
            }
        });

    }
}
