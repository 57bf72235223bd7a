/*
 * Fetches the housekeeping data through MainDao and reports it to an IHouseKeepCallBack.
 * getHouseKeep queries the DAO inside a Runnable given to runBack. Only after that query returns
 * does it give a second Runnable to runFront, which invokes the callback. Success means a response
 * code of exactly 0, and the callback is called whatever the outcome.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetHouseKeepingOut;
import com.zalrivo.jawy.dao.MainDao;

/**
 * 获取家政服务
 */

public class GetHouseKeepHandler extends BaseHandler {
    private IHouseKeepCallBack callBack;
    private MainDao mainDao;
    private Context context;

    public GetHouseKeepHandler(IHouseKeepCallBack callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
        // The DAO is built once per handler, so repeated getHouseKeep calls share this MainDao.
        mainDao = new MainDao(context);
    }

    public interface IHouseKeepCallBack {
        void onHouseKeepSuccess(Boolean isSucceed, String msg, GetHouseKeepingOut result);
    }

    public void getHouseKeep() {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mainDao.getHouseKeep();
                // These values are final so the nested anonymous Runnable can capture them.
                final String msg = response.getMessage();
                final boolean isSucceed = response.getCode() == 0;// 请求后台是否成功
                // The cast happens before the code is checked, so a failed response still hands
                // its result, possibly null, and its message to the callback.
                final GetHouseKeepingOut result = (GetHouseKeepingOut) response.getResult();

                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (isSucceed) {
                            callBack.onHouseKeepSuccess(isSucceed, msg, result);
                        } else {
                            callBack.onHouseKeepSuccess(isSucceed, msg, result);
                        }
                    }
                });
            }
        });
    }
}
