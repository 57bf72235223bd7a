/*
 * Updates or deletes a user address through MineDao and reports the outcome to an
 * IModifyDeleteUserAddress. Both methods run the request inside runBack. Then, through runFront,
 * they call onSuccessful with the server message and whether the code was 0; no result body is
 * read. Both operations share one callback, so the call alone does not say which one finished.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.UserAddressBean;
import com.zalrivo.jawy.dao.MineDao;

public class ModDelHouseHandler extends BaseHandler{
    private MineDao mineDao;
    private IModifyDeleteUserAddress callback;
    private Context context;

    public ModDelHouseHandler(IModifyDeleteUserAddress callback, Context context) {
        this.callback = callback;
        this.context = context;
        mineDao = new MineDao(context);
    }

    /**
     * onSuccessful arrives on success and failure alike, so the flag, not the call itself, tells
     * whether the edit took effect.
     */
    public void getMOdifyUserAddress(final UserAddressBean userAddressBean){
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mineDao.getMOdifyUserAddress(userAddressBean);
                 boolean isSuccess=response.getCode() == 0;
                final String msg = response.getMessage();
                final boolean success = isSuccess;
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onSuccessful(msg, true);
                        } else {
                            callback.onSuccessful(msg, false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Takes the same bean type as the modify call, and its outcome reaches the callback in exactly
     * the same form.
     */
    public void getDeleteUserAddress(final UserAddressBean userAddressBean){
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mineDao.getDeleteUserAddress(userAddressBean);
                 boolean isSuccess=response.getCode() == 0;
                final String msg = response.getMessage();
                final boolean success = isSuccess;
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onSuccessful(msg, true);
                        } else {
                            callback.onSuccessful(msg, false);
                        }
                    }
                });
            }
        });
    }


    public interface IModifyDeleteUserAddress{
        /**
         * The message comes first and the flag second, the reverse of IModifyPassCallback's order.
         */
        public void onSuccessful(String message,Boolean result);
    }
}
