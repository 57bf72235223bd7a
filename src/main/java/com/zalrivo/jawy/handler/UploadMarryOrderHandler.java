package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.MarryBean;
import com.zalrivo.jawy.dao.ServiceDao;

public class UploadMarryOrderHandler extends BaseHandler {
    private IUpdateMarryOrderCallback callback;
    private ServiceDao serviceDao;
    private Context context;
    public UploadMarryOrderHandler(IUpdateMarryOrderCallback callback, Context context) {
        this.callback = callback;
        serviceDao = new ServiceDao(context);
    }
    /**
     * This method uploads a MarryBean order through ServiceDao. The callback fires only on code 0,
     * and always with true.
     */
    public void updateUserInfo(final MarryBean marryBean){
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = serviceDao.uploadMarryOrder(marryBean);
                final boolean success = response.getCode() == 0;
                response.getMessage();
                // On any other code nothing is reported, so onUpdateSuccess never receives false
                // from this handler.
                if(success){
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            callback.onUpdateSuccess(true);
                        }
                    });
                }
            }
        });
    }

    public interface IUpdateMarryOrderCallback{
        public void onUpdateSuccess(boolean success);
    }
}
