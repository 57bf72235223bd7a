/*
 * Changes or resets a password through MineDao and reports to an IModifyPassCallback. Each method
 * runs its request inside runBack. Through runFront it then calls onModifyPassSuccess with true
 * when the response code is 0, false otherwise, plus the server message. Both methods share that
 * one callback, so the receiver sees no difference between a change and a reset.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.ChangePasswordIn;
import com.zalrivo.jawy.bean.ResetPasswordParams;
import com.zalrivo.jawy.dao.MineDao;

public class ModifyPassHandler extends BaseHandler {
    private MineDao mineDao;
    private IModifyPassCallback callback;

    public ModifyPassHandler(IModifyPassCallback callback, Context context){
        this.callback=callback;
        mineDao=new MineDao(context);
    }

    /**
     * Takes a ChangePasswordIn; only the response code and message are used, and any result body
     * is ignored.
     */
    public void modifyPassInfo(final ChangePasswordIn passwordIn){
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response=mineDao.modifyPassword(passwordIn);
                boolean isSuccess=response.getCode()== 0;
                final String msg=response.getMessage();
                final boolean success=isSuccess;
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onModifyPassSuccess(true,msg);
                        }else {
                            callback.onModifyPassSuccess(false,msg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Takes ResetPasswordParams and calls mineDao.resetPassword. Its callback looks the same as
     * modifyPassInfo's, so a screen using both must track which request it sent.
     */
    public void resetPassInfo(final ResetPasswordParams passwordIn){
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response=mineDao.resetPassword(passwordIn);
                boolean isSuccess=response.getCode()== 0;
                final String msg=response.getMessage();
                final boolean success=isSuccess;
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onModifyPassSuccess(true,msg);
                        }else {
                            callback.onModifyPassSuccess(false,msg);
                        }
                    }
                });
            }
        });
    }

    public interface IModifyPassCallback{
        public void onModifyPassSuccess(boolean isSuccess, String message);
    }
}
