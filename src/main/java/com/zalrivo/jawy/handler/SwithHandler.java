/*
 * Fetches a user's switchable house list through MineDao and reports the outcome to an
 * IAddHouseCallback. getSHouseList calls the DAO inside the Runnable given to runBack. That
 * Runnable reads the reply's code, typed result and message into final locals. It then hands them
 * to a second Runnable, given to runFront, which calls onGetHouseBack with all three.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetUserAddressIn;
import com.zalrivo.jawy.bean.GetUserAddressOut;
import com.zalrivo.jawy.dao.MineDao;

public class SwithHandler extends BaseHandler {
    private MineDao mineDao;
    private IAddHouseCallback callback;
    public SwithHandler(Context context,IAddHouseCallback callback) {
        // The context is used only to build the MineDao here; the handler keeps no reference to
        // it.
        mineDao = new MineDao(context);
        this.callback = callback;
    }
    public void getSHouseList(final GetUserAddressIn getUserAddressIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse switchUserHouse = mineDao.getSwitchUserHouse(getUserAddressIn);
                // Only a code of exactly 0 counts as success; 1 or -1 both give false.
                final boolean success = switchUserHouse.getCode() == 0;
                // A null result casts to null without error, but a result of another class throws
                // ClassCastException here, and the callback is never reached.
                final GetUserAddressOut getUserAddressOut = (GetUserAddressOut) switchUserHouse.getResult();
                final String message = switchUserHouse.getMessage();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches make the same call, so the callback receives the flag,
                        // message and result for every code; callers must check the flag before
                        // using the result.
                        if (success) {
                            callback.onGetHouseBack(success, message, getUserAddressOut);
                        }else{
                            callback.onGetHouseBack(success, message, getUserAddressOut);
                        }
                    }
                });
            }
        });
    }

    public interface IAddHouseCallback{
        public void onGetHouseBack(boolean success, String message, GetUserAddressOut getUserAddressOut);
    }

}
