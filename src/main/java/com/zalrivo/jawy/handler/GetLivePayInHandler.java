/*
 * Loads payment details for a user address through MainDao.getLivePayRecord and passes them to an
 * IGetLivePayCallBack. getLivePay runs the DAO query in a Runnable given to runBack. Once the
 * query returns, a nested Runnable given to runFront calls onLivePaySuccess with the success flag,
 * the message and the GetUserAddressOut result. The flag is true only when the response code is 0.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetUserAddressIn;
import com.zalrivo.jawy.bean.GetUserAddressOut;
import com.zalrivo.jawy.dao.MainDao;

/**
 * 生活住所获取缴费详情
 */

public class GetLivePayInHandler extends BaseHandler {

    private IGetLivePayCallBack callBack;
    private MainDao mainDao;
    private Context context;

    public GetLivePayInHandler(IGetLivePayCallBack callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
        mainDao = new MainDao(context);
    }

    public interface IGetLivePayCallBack {
        void onLivePaySuccess(Boolean isSucceed, String msg, GetUserAddressOut result);
    }

    /**
     * The parameter is final so the anonymous Runnable can capture it, and the same
     * GetUserAddressIn goes to the DAO as given.
     */
    public void getLivePay(final GetUserAddressIn getUserAddressIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mainDao.getLivePayRecord(getUserAddressIn);
                final String msg = response.getMessage();
                // Any nonzero code, for example 3, becomes isSucceed false while the server
                // message is still passed on.
                final boolean isSucceed = response.getCode() == 0;// 请求后台是否成功
                // Read before the flag is checked, so the callback gets this value, possibly null,
                // on both outcomes.
                final GetUserAddressOut result = (GetUserAddressOut) response.getResult();

                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (isSucceed) {
                            callBack.onLivePaySuccess(isSucceed, msg, result);
                        } else {
                            callBack.onLivePaySuccess(isSucceed, msg, result);
                        }
                    }
                });
            }
        });
    }
}
