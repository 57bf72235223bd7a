/*
 * Fetches an activity list through ServiceDao.getActiveListOut and passes it to an
 * IActiveListCallBack. getActiveListOut runs the request in runBack, and only on response code 0
 * does it schedule the callback in runFront; a failure produces no call.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetActiveListOut;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.dao.ServiceDao;

/**
 * 活动专区回调
 */
public class GetActiveListHandler extends BaseHandler {

    private ServiceDao serviceDao;
    private IActiveListCallBack callBack;
    private Context context;


    /**
     * Called only with a non-null result from a successful request, because the interface has no
     * method for failure.
     */
    public interface IActiveListCallBack {
        public void onActiveListSuccess(GetActiveListOut getActiveListOut);
    }

    public GetActiveListHandler(IActiveListCallBack callBack, Context context) {
        this.callBack = callBack;
        this.serviceDao = new ServiceDao(context);
    }

    public void getActiveListOut(final GetPhoneListIn getPhoneListIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse response = serviceDao.getActiveListOut(getPhoneListIn);
                boolean success = (0 == response.getCode());
                final String message = response.getMessage();
                // For a nonzero code, runFront is never reached and the response message is not
                // passed on, so a caller cannot tell a failure from a request still in progress.
                if (success) {
                    final GetActiveListOut getActiveListOut = (GetActiveListOut) response.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            // A success with a null result is dropped in the same way as a
                            // failure.
                            if (getActiveListOut != null) {
                                callBack.onActiveListSuccess(getActiveListOut);
                            }
                        }
                    });

                }
            }
        });
    }
}
