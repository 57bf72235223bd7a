/*
 * Fetches the list of houses a user can switch to, through MineDao, and passes it to a
 * HouseCallback. The request runs inside runBack. Only when the response code is 0 is the result
 * delivered, through runFront. On any other code the callback is never reached, so the caller gets
 * no reply and no message.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetUserAddressIn;
import com.zalrivo.jawy.bean.GetUserAddressOut;
import com.zalrivo.jawy.dao.MineDao;

public class HouseSwitchHandler extends BaseHandler {
    private HouseCallback callback;
    private MineDao mineDao;
    private Context context;

    public HouseSwitchHandler(Context context, HouseCallback callback) {
        mineDao = new MineDao(context);
        this.callback = callback;
    }

    public void getSwitchHouseList(final GetUserAddressIn getUserAddressIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mineDao.getSwitchUserHouse(getUserAddressIn);
                boolean isSuccess = response.getCode() == 0;
                final String msg = response.getMessage();
                // The cast runs before the success check, so a result of another type throws
                // ClassCastException inside the runBack task even when the code is nonzero.
                final GetUserAddressOut getUserAddressOut = (GetUserAddressOut) response.getResult();
                if (isSuccess) {
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            callback.getHouseSwitchBack(getUserAddressOut);
                        }
                    });
                }
            }
        });
    }

    public interface HouseCallback {
        void getHouseSwitchBack(GetUserAddressOut getUserAddressOut);
    }
}
