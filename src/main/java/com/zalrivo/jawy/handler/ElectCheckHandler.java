/*
 * Fetches electricity bill information for an ElectCheckIn through MainDao.getElectricInfo and
 * hands the outcome to an ElectCheckCb. getElectCheck runs the request inside runBack, then passes
 * the success flag, the message and the ElectCheckOut cast from the response inside runFront.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.ElectCheckIn;
import com.zalrivo.jawy.bean.ElectCheckOut;
import com.zalrivo.jawy.dao.MainDao;

/**
 * 电费信息查询
 */
public class ElectCheckHandler extends BaseHandler {

    private MainDao mainDao;
    private ElectCheckCb callBack;
    private Context context;

    /**
     * Called once per getElectCheck, on success and failure alike, and checkOut is not
     * null-checked before it arrives.
     */
    public interface ElectCheckCb{
        public void onSuccess(Boolean isOk, String message,ElectCheckOut checkOut);
    }
    public ElectCheckHandler(ElectCheckCb callBack,Context context) {
        this.callBack = callBack;
        this.context = context;
        this.mainDao = new MainDao(context);
    }

    public void getElectCheck(final ElectCheckIn checkIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse response = mainDao.getElectricInfo(checkIn);
                final String message = response.getMessage();
                // Success is exactly response code 0.
                final boolean success = (0 == response.getCode());
                final ElectCheckOut checkOut = (ElectCheckOut) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches make the same call, so a failure also reaches onSuccess,
                        // with isOk false.
                        if (success) {
                            callBack.onSuccess(success,message,checkOut);
                        } else {
                            callBack.onSuccess(success,message,checkOut);
                        }
                    }
                });
            }
        });
    }


}
