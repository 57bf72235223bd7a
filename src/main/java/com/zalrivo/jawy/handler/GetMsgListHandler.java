/*
 * Loads the home-page message list and deletes messages through MainDao. Each method queries the
 * DAO in a Runnable handed to runBack, then hands a nested Runnable to runFront that reports the
 * outcome. The two constructors fill different callback fields. The one-argument form sets
 * iMsgBack, which getMsgList uses, and the two-argument form sets dMsgBack, which delMsgList uses.
 * Each method therefore needs an instance built by the matching constructor, or its callback field
 * is null.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.CheckMessageIn;
import com.zalrivo.jawy.bean.GetMessageListIn;
import com.zalrivo.jawy.bean.GetMessageListOut;
import com.zalrivo.jawy.dao.MainDao;

/**
 * 首页获取消息列表
 */

public class GetMsgListHandler extends BaseHandler {
    private MainDao mainDao;
    /**
     * Assigned only by the one-argument constructor.
     */
    private IMsgBack iMsgBack;
    /**
     * Assigned only by the two-argument constructor.
     */
    private DelMsgBack dMsgBack;
    private Context context;

    public interface IMsgBack {
        void onSuccess(boolean isSucceed, String msg, GetMessageListOut result);
    }

    public GetMsgListHandler(Context context) {
        // The context object itself must implement IMsgBack, or this cast throws
        // ClassCastException during construction.
        iMsgBack = (IMsgBack) context;
        mainDao = new MainDao(context);
    }

    public interface DelMsgBack {
        void onSuccess(Boolean isSucceed, String msg);
    }

    public GetMsgListHandler(Context context, DelMsgBack dMsgBack) {
        this.context = context;
        this.dMsgBack = dMsgBack;
        mainDao = new MainDao(context);
    }

    public void getMsgList(final GetMessageListIn getMessageListIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mainDao.getMsgList(getMessageListIn);
                // Code 0 counts as success; any other code is still reported, with isSucceed false
                // and the server message.
                final boolean isSucceed = response.getCode() == 0;// 请求后台是否成功
                final String msg = response.getMessage();
                final GetMessageListOut result = (GetMessageListOut) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (isSucceed) {
                            iMsgBack.onSuccess(isSucceed, msg, result);
                        } else {
                            iMsgBack.onSuccess(isSucceed, msg, result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the delete request; the caller learns only a flag and a message, since no result
     * object is passed on.
     */
    public void delMsgList(final CheckMessageIn checkMessageIn) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse response = mainDao.deleteMsg(checkMessageIn);
                final boolean isSucceed = response.getCode() == 0;// 请求后台是否成功
                final String msg = response.getMessage();
                final GetMessageListOut result = (GetMessageListOut) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Passes a literal matching isSucceed, so code 0 yields onSuccess(true,
                        // msg) and code 1 yields onSuccess(false, msg).
                        if (isSucceed) {
                            dMsgBack.onSuccess(true, msg);
                        } else {
                            dMsgBack.onSuccess(false, msg);
                        }
                    }
                });
            }
        });
    }

}
