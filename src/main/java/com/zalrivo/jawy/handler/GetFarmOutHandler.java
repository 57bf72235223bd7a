/*
 * Fetches farm data through ServiceDao.GetFarmOut, which takes no input, and hands it to an
 * IGetFarmCallBack. getFarmOut runs the request in runBack and calls back in runFront only for
 * response code 0 with a non-null GetFarmOut; otherwise nothing happens.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetFarmOut;
import com.zalrivo.jawy.dao.ServiceDao;

/**
 * 获取农场回调
 */
public class GetFarmOutHandler extends BaseHandler {
    private ServiceDao serviceDao;
    private IGetFarmCallBack IcallBack;

    public interface IGetFarmCallBack {
        public void onGetFarmSuccess(GetFarmOut getFarmOut);
    }

    /**
     * The context comes first here, and it is used only to build the ServiceDao.
     */
    public GetFarmOutHandler(Context context, IGetFarmCallBack callBack) {
        this.IcallBack = callBack;
        this.serviceDao = new ServiceDao(context);
    }

    public void getFarmOut() {
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse response = serviceDao.GetFarmOut();
                boolean success = (0 == response.getCode());
                final String message = response.getMessage();
                // A failed response never reaches runFront, so its message is dropped.
                if (success) {
                    final GetFarmOut getFarmOut = (GetFarmOut) response.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            if (getFarmOut != null) {
                                IcallBack.onGetFarmSuccess(getFarmOut);
                            }
                        }
                    });

                }
            }
        });

    }
}
