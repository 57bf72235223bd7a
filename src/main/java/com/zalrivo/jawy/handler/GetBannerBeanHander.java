/*
 * Fetches the home banner data through ServiceDao.getBanner, which takes no input, and hands the
 * BannerBean to an IBannerBeanCallBack. getBeannerBean runs the request in runBack and calls back
 * in runFront only when the code is 0 and the bean is non-null.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.BannerBean;
import com.zalrivo.jawy.dao.ServiceDao;

/**
 * 首页广告获取
 */
public class GetBannerBeanHander extends BaseHandler {
    private ServiceDao serviceDao;
    private IBannerBeanCallBack callBack;
    private Context context;


    /**
     * onSuccess is the only outcome a caller ever sees; on any failure, nothing is called.
     */
    public interface IBannerBeanCallBack {
        public void onSuccess(BannerBean bannerBean);
    }

    public GetBannerBeanHander(IBannerBeanCallBack callBack, Context context) {
        this.callBack = callBack;
        this.serviceDao = new ServiceDao(context);
    }

    public void getBeannerBean() {
        runBack(new Runnable() {
            @Override
            public void run() {

                final NetResponse response = serviceDao.getBanner();
                boolean success = (0 == response.getCode());
                final String message = response.getMessage();
                // The result is read and cast only after the code check, so the result of a failed
                // response is never touched.
                if (success) {
                    final BannerBean bannerBean = (BannerBean) response.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            if (bannerBean != null) {
                                callBack.onSuccess(bannerBean);
                            }
                        }
                    });

                }
            }
        });
    }


}
