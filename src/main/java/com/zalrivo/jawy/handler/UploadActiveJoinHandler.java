/*
 * Uploads an activity-join request through ServiceDao and reports a message and success flag to an
 * IUploadActiveJoinCallback. The DAO call and reply parsing run in the runBack Runnable. The
 * callback runs in the nested runFront Runnable, using the captured final values. No result object
 * is read from the reply.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.UploadActiveJoinIn;
import com.zalrivo.jawy.dao.ServiceDao;

public class UploadActiveJoinHandler extends BaseHandler {
    private ServiceDao serviceDao;
    private IUploadActiveJoinCallback callback;
    public UploadActiveJoinHandler(IUploadActiveJoinCallback callback, Context context) {
        this.callback = callback;
        serviceDao = new ServiceDao(context);
    }
    public void uploadActiveJoin(final UploadActiveJoinIn uploadActiveJoinIn){
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse response = serviceDao.uploadActiveJoinIn(uploadActiveJoinIn);
                // Success means a reply code of exactly 0; a code of 1 gives false.
                final boolean success = response.getCode() == 0;
                final String message = response.getMessage();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Each branch passes a literal matching success, so the callback fires
                        // once per call on either outcome.
                        if(success){
                            callback.onUploadSuccess(message,true);
                        }else {
                            callback.onUploadSuccess(message,false);
                        }
                    }
                });
            }
        });
    }
    public interface IUploadActiveJoinCallback{
        /**
         * The message comes first and the flag second, the reverse of UploadEvaluateHandler's
         * callback.
         */
        public void onUploadSuccess(String msg,boolean isSuccess);
    }
}
