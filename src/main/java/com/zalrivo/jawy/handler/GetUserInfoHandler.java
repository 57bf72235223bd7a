/*
 * Fetches the user's profile through MineDao.getUserInfo and delivers it to an
 * IgetUserInfoCllBack. getUserInfo runs the DAO call in a Runnable passed to runBack. Only when
 * the response code is 0 does it pass a nested Runnable to runFront, which calls OnUserInfoSuccess
 * with the UserInfoBean result.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetHomePageInBeans;
import com.zalrivo.jawy.bean.UserInfoBean;
import com.zalrivo.jawy.dao.MineDao;

/**
 * 获取用户信息
 */

public class GetUserInfoHandler extends BaseHandler {
    private IgetUserInfoCllBack callBack;
    private MineDao mineDao;

    public GetUserInfoHandler(Context context, IgetUserInfoCllBack callBack) {
        this.callBack = callBack;
        mineDao = new MineDao(context);
    }

    public interface IgetUserInfoCllBack {
        void OnUserInfoSuccess(UserInfoBean result);
    }

    public void getUserInfo(final GetHomePageInBeans getHomePageInBeans) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mineDao.getUserInfo(getHomePageInBeans);
                String msg = response.getMessage();
                boolean isSucceed = response.getCode() == 0;
                // A nonzero code produces no callback at all, and the message is discarded.
                if (isSucceed) {
                    final UserInfoBean result = (UserInfoBean) response.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            // No null check here, so a null result from a successful response
                            // reaches the callback unchanged.
                            callBack.OnUserInfoSuccess(result);
                        }
                    });
                }
            }
        });
    }
}
