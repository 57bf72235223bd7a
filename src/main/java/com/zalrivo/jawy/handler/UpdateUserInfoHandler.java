/*
 * Sends updated user info through MineDao and reports only a message and a success flag to an
 * IUpdateUserInfoCallback. The request and reading of the reply happen in the Runnable handed to
 * runBack. The callback call happens in a nested Runnable handed to runFront, which uses only the
 * two captured final values.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.UserInfoBean;
import com.zalrivo.jawy.dao.MineDao;

public class UpdateUserInfoHandler extends BaseHandler {
    private IUpdateUserInfoCallback callback;
    private MineDao mineDao;
    private Context context;

    /**
     * The parameter order is callback then context, unlike SwithHandler; the context is used only
     * to create the MineDao.
     */
    public UpdateUserInfoHandler(IUpdateUserInfoCallback callback, Context context) {
        this.callback = callback;
        this.mineDao = new MineDao(context);
    }

    /**
     * Sends the user info through MineDao and reports the answer's message and whether its code
     * was 0.
     */
    public void updateUserInfo(final UserInfoBean userInfoBean) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mineDao.updateUserInfo(userInfoBean);
                // Code 0 becomes true; anything else, for example 500, becomes false.
                final boolean success = response.getCode() == 0;
                final String message = response.getMessage();

                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            // The flag passed is the literal matching the branch, so it always
                            // equals success.
                            if (success) {
                                callback.onUpdateSuccess(message,true);
                            } else {
                                callback.onUpdateSuccess(message,false);
                            }
                        }
                    });
            }
        });
    }

    public interface IUpdateUserInfoCallback{
        public void onUpdateSuccess(String msg,boolean isSuccess);
    }
}
