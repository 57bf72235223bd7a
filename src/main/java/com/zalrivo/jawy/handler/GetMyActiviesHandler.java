/*
 * Fetches the activities the user has joined through MineDao.getMyActiviesOut and passes them to
 * an IMyActiviesCallBack. The DAO call runs inside a Runnable given to runBack. Only on response
 * code 0 does a nested Runnable given to runFront deliver the GetActivityJoinOut result.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetActivityJoinOut;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.dao.MineDao;

/**
 * 我参加的活动
 */

public class GetMyActiviesHandler extends BaseHandler {
    private IMyActiviesCallBack callBack;
    private MineDao mineDao;

    public GetMyActiviesHandler(IMyActiviesCallBack callBack, Context context) {
        this.callBack = callBack;
        mineDao = new MineDao(context);
    }

    public interface IMyActiviesCallBack {
        void onMyActiviesSuccess(GetActivityJoinOut result);
    }

    public void getActiveListOut(final GetPhoneListIn getPhoneListIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mineDao.getMyActiviesOut(getPhoneListIn);
                boolean isSucceed = response.getCode() == 0;
                String msg = response.getMessage();
                // On a nonzero code no callback is made and the message is dropped, so the caller
                // gets no failure signal.
                if (isSucceed) {
                    final GetActivityJoinOut result = (GetActivityJoinOut) response.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            // The result is not null-checked, so whatever getResult returned, null
                            // included, reaches the callback.
                            callBack.onMyActiviesSuccess(result);
                        }
                    });
                }
            }
        });

    }
}
