/*
 * Fetches a payment record through MainDao.getLivePayRecord2 and delivers the outcome to one
 * IPayElectricCallBack. getLivePay does the DAO call inside runBack, derives success from a code
 * of 0 and casts the result to PayElectricOut. It then passes flag, message and result through
 * runFront to onLivePaySuccess, whether or not the call succeeded.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.PayElectricIn;
import com.zalrivo.jawy.bean.PayElectricOut;
import com.zalrivo.jawy.dao.MainDao;

public class PayElectricInHandler extends BaseHandler{

    private Context context;
    private MainDao mainDao;
    private IPayElectricCallBack callBack;
    public PayElectricInHandler(IPayElectricCallBack callBack, Context context){
        this.callBack = callBack;
        this.context = context;
        mainDao = new MainDao(context);
    }

    public void getLivePay(final PayElectricIn getUserAddressIn){
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse netResponse  = mainDao.getLivePayRecord2(getUserAddressIn);
                final String message = netResponse.getMessage();
                final boolean success = (netResponse.getCode() == 0);
                // The result is cast whatever the code; a null result casts without error and is
                // passed on as is.
                final PayElectricOut payElectricOut = (PayElectricOut)netResponse.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches make the same call, so the listener sees every response
                        // and has to test success itself.
                        if(success){

                            callBack.onLivePaySuccess(success,message,payElectricOut);
                        }else {
                            callBack.onLivePaySuccess(success,message,payElectricOut);
                        }
                    }
                });
            }
        });
    }

    public interface IPayElectricCallBack{
        /**
         * success is a boxed Boolean, filled by autoboxing the primitive flag, so it is never null
         * when called from this handler.
         */
        void onLivePaySuccess(Boolean success,String message,PayElectricOut result);
    }
}
