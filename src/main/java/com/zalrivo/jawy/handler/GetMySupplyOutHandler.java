/*
 * Loads the user's own published posts through MineDao.getMySupplyOut and reports them to an
 * IMySypplyCallBack. getMySupplyOut runs the DAO query in a Runnable handed to runBack. After the
 * query returns, a nested Runnable handed to runFront calls onMySupplySuccess with the success
 * flag, message and GetMySupplyOut result. The flag is true only for response code 0.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetMySupplyOut;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.dao.MineDao;

/**
 * 我的发布
 */

public class GetMySupplyOutHandler extends BaseHandler {
    private IMySypplyCallBack callBack;
    private MineDao mineDao;

    public GetMySupplyOutHandler(IMySypplyCallBack callBack, Context context) {
        this.callBack = callBack;
        mineDao = new MineDao(context);
    }

    public interface IMySypplyCallBack {
        void onMySupplySuccess(Boolean isSucceed, String msg, GetMySupplyOut result);
    }

    /**
     * The final parameter lets the anonymous Runnable capture it; it is forwarded to the DAO as
     * given.
     */
    public void getMySupplyOut(final GetPhoneListIn getPhoneListIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mineDao.getMySupplyOut(getPhoneListIn);
                final String msg = response.getMessage();
                final boolean isSucceed = response.getCode() == 0;// 请求后台是否成功
                // Cast before the flag is tested, so on failure the callback still receives this
                // value, which may be null, together with the message.
                final GetMySupplyOut result = (GetMySupplyOut) response.getResult();

                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (isSucceed) {
                            callBack.onMySupplySuccess(isSucceed, msg, result);
                        } else {
                            callBack.onMySupplySuccess(isSucceed, msg, result);

                        }
                    }
                });
            }
        });
    }
}
