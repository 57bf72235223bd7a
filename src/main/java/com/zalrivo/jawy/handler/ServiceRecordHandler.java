/*
 * Fetches help-service history through MineDao.getServiceRecord and reports it to a listener taken
 * from the Context itself. getServiceRecord runs the DAO call inside runBack, counts a response
 * code of 0 as success, and casts the result to GetHelpServiceHistoryOut. It passes flag, result
 * and message through runFront to onServiceRecordBack in both cases.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetHelpServiceHistoryIn;
import com.zalrivo.jawy.bean.GetHelpServiceHistoryOut;
import com.zalrivo.jawy.dao.MineDao;

public class ServiceRecordHandler extends BaseHandler{
    private IServiceRecord iServiceRecord;
    private MineDao mineDao;
    public ServiceRecordHandler(Context context){
        mineDao = new MineDao(context);
        // The Context must itself implement IServiceRecord, or this cast throws ClassCastException
        // and the constructor fails.
        iServiceRecord = (IServiceRecord)context;

    }


    public void getServiceRecord(final GetHelpServiceHistoryIn getHelpServiceHistoryIn){

        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse netResponse = mineDao.getServiceRecord(getHelpServiceHistoryIn);
                final boolean success = (netResponse.getCode() == 0);
                final String info = netResponse.getMessage();
                final GetHelpServiceHistoryOut result = (GetHelpServiceHistoryOut)netResponse.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Only the literal flag differs between branches; result and message go
                        // through unchanged, so result may be null.
                        if (success){
                            iServiceRecord.onServiceRecordBack(true,result,info);
                        }else {
                            iServiceRecord.onServiceRecordBack(false,result,info);
                        }
                    }
                });
            }
        });
    }

    public interface IServiceRecord{
        /**
         * The second parameter carries the cast result and the third the server message, for
         * successful and failed responses alike.
         */
        void onServiceRecordBack(boolean success,GetHelpServiceHistoryOut null_result,String errorMsg);
    }
}
