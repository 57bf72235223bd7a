/*
 * Loads the electricity package information from MainDao.getElectricSetmealInfo, which takes no
 * input, and passes it to an ElectMealCb. getElectMeal runs the request in runBack and calls the
 * callback in runFront with the success flag, the message and the GetElectricSetmealOut cast from
 * the response.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetElectricSetmealOut;
import com.zalrivo.jawy.dao.MainDao;

/**
 * 获取电费套餐信息
 */
public class ElectricMealHandler extends BaseHandler {

    private MainDao mainDao;
    private ElectMealCb callBack;
    private Context context;

    /**
     * Called after every request, success or not; isOk is true only for response code 0.
     */
    public interface ElectMealCb{
        public void onSuccess(Boolean isOk, String message, GetElectricSetmealOut checkOut);
    }
    public ElectricMealHandler(ElectMealCb callBack,Context context) {
        this.callBack = callBack;
        this.context = context;
        this.mainDao = new MainDao(context);
    }

    public void getElectMeal() {
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse response = mainDao.getElectricSetmealInfo();
                final String message = response.getMessage();
                final boolean success = (0 == response.getCode());
                // The result is cast whatever the code is, so checkOut reaches the callback on
                // failure too.
                final GetElectricSetmealOut checkOut = (GetElectricSetmealOut) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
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
