/*
 * Queries payment information for a GetElectricInfoIn through MainDao.getElectricInfo and passes
 * it to a GetElectricInCallBack. getElectricIn runs the request in runBack and always calls back
 * in runFront with the success flag, the message and the cast GetElectricInfoOut.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetElectricInfoIn;
import com.zalrivo.jawy.bean.GetElectricInfoOut;
import com.zalrivo.jawy.dao.MainDao;

/**
 * 缴费查询
 */
public class GetElectricInHandler extends BaseHandler {

    private MainDao mainDao;
    private GetElectricInCallBack callBack;
    private Context context;

    public GetElectricInHandler(GetElectricInCallBack callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
        this.mainDao = new MainDao(context);
    }

    /**
     * 缴费查询
     */
    public void getElectricIn(final GetElectricInfoIn getUserAddressIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse response = mainDao.getElectricInfo(getUserAddressIn);
                final String message = response.getMessage();
                // Success means response code 0 and nothing else.
                final boolean success = (0 == response.getCode());
                final GetElectricInfoOut result = (GetElectricInfoOut) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches make the same call, so onLivePaySuccess also reports
                        // failure, with isOk false and a result that is not null-checked.
                        if (success) {
                            callBack.onLivePaySuccess(success, message,result);
                        } else {
                            callBack.onLivePaySuccess(success, message,result);
                        }
                    }
                });
            }
        });
    }


    /**
     * This single method carries every outcome, so implementations have to branch on isOk.
     */
    public interface GetElectricInCallBack {
        public void onLivePaySuccess(Boolean isOk, String message,GetElectricInfoOut result);
    }

}
