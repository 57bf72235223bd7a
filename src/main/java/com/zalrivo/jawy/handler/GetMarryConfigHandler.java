/*
 * Fetches the marriage-agency configuration through ServiceDao and delivers it to an
 * IMarryConfigCallBack. The DAO call runs in a Runnable passed to runBack. Only when the response
 * code is 0 is a second Runnable passed to runFront, and that Runnable calls onConfigSuccess only
 * if the cast result is non-null.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.MarryConfigBean;
import com.zalrivo.jawy.dao.ServiceDao;

/**
 * 婚介所获取婚介配置
 */

public class GetMarryConfigHandler extends BaseHandler {
    private IMarryConfigCallBack callBack;
    private ServiceDao serviceDao;

    public GetMarryConfigHandler(Context context, IMarryConfigCallBack callBack) {
        this.callBack = callBack;
        serviceDao = new ServiceDao(context);
    }

    public interface IMarryConfigCallBack {
        void onConfigSuccess(MarryConfigBean result);
    }

    public void getMarryConfig() {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = serviceDao.getMarryConfig();
                String msg = response.getMessage();
                // With any nonzero code the task ends here: runFront is never reached and the
                // message is discarded, so the callback hears nothing of a failure.
                boolean isSucceed = response.getCode() == 0;
                if(isSucceed){
                    final MarryConfigBean result=(MarryConfigBean)response.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            // A successful response carrying a null result also produces no
                            // callback.
                            if(result!=null){
                                callBack.onConfigSuccess(result);
                            }
                        }
                    });
                }
            }
        });
    }
}
