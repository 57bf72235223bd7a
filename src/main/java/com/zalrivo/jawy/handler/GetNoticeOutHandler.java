/*
 * Fetches life notices through MainDao.getNoticeOut and delivers them to an INoticeOutCallBack.
 * getPhoneList sends its GetPhoneListIn to getNoticeOut inside a Runnable given to runBack. Only
 * when the response code is 0 does it pass a nested Runnable to runFront. That Runnable calls
 * OnNoticeOutSuccess only for a non-null result.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetNoticeOut;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.dao.MainDao;

/**
 * 生活公告
 */

public class GetNoticeOutHandler extends BaseHandler {
    private INoticeOutCallBack callBack;
    private MainDao mainDao;

    public GetNoticeOutHandler(Context context, INoticeOutCallBack callBack) {
        this.callBack = callBack;
        mainDao = new MainDao(context);
    }

    public interface INoticeOutCallBack {
        void OnNoticeOutSuccess(GetNoticeOut result);
    }

    public void getPhoneList(final GetPhoneListIn getPhoneListIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mainDao.getNoticeOut(getPhoneListIn);
                String msg = response.getMessage();
                boolean isSucceed = response.getCode() == 0;
                // Nonzero codes stop here: the message is discarded and the callback is never
                // called.
                if (isSucceed) {
                    final GetNoticeOut result = (GetNoticeOut) response.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            // A success with a null result is also silent, so the callback only
                            // ever sees a non-null GetNoticeOut.
                            if (result != null) {
                                callBack.OnNoticeOutSuccess(result);
                            }
                        }
                    });

                }
            }
        });

    }
}
