/*
 * Submits a help-service evaluation through ServiceDao and reports a flag and message to an
 * IUpdateHelpEvaluateCallback. The submission runs in the runBack Runnable. The callback runs in a
 * nested runFront Runnable with the captured final values.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.UploadHelpEvaluateIn;
import com.zalrivo.jawy.dao.ServiceDao;

public class UploadEvaluateHandler extends BaseHandler {
    private IUpdateHelpEvaluateCallback callback;
    private ServiceDao serviceDao;
    private Context context;

    public UploadEvaluateHandler(IUpdateHelpEvaluateCallback callback, Context context) {
        this.callback = callback;
        // The context is only used to create the ServiceDao.
        serviceDao = new ServiceDao(context);
    }
    public void uploadEvaluate(final UploadHelpEvaluateIn evaluateIn){
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = serviceDao.submitEvaluate(evaluateIn);
                // Code 0 gives true; any other code, such as 3, gives false.
                final boolean success = response.getCode() == 0;
                final String message = response.getMessage();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches make the identical call, so the callback always receives
                        // the computed flag and the message.
                        if (success){
                            callback.onUpdateSuccess(success,message);
                        }else {
                            callback.onUpdateSuccess(success,message);
                        }
                    }
                });
            }
        });
    }
    public interface IUpdateHelpEvaluateCallback{
        /**
         * The flag comes first here, unlike IUploadActiveJoinCallback, which takes the message
         * first.
         */
        public void onUpdateSuccess(boolean isSuccess,String msg);
    }
}
