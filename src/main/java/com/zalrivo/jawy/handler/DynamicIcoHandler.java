/*
 * Sends a thumb-up or its removal through MainDao and reports the outcome to an IDynamicIcon
 * listener. Each public method wraps the DAO call in runBack, derives a success flag from the
 * response code, and passes the flag and the server message to the listener inside runFront. Both
 * operations share the one MainDao and the listener set in the constructor, and neither needs the
 * other to run first.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.MarryConfigBean;
import com.zalrivo.jawy.bean.SupplySupportIn;
import com.zalrivo.jawy.dao.MainDao;

/**
 * 动态点赞（取消赞）
 */
public class DynamicIcoHandler extends BaseHandler {

    private MainDao mainDao;
    private IDynamicIcon iDynamicIcon;

    public DynamicIcoHandler(Context context, IDynamicIcon iDynamicIcon) {
        this.mainDao = new MainDao(context);
        this.iDynamicIcon = iDynamicIcon;
    }

    /**
     * 点赞
     */
    public void dynamicThumbUp(final SupplySupportIn params) {
        // The request, message and code are all read inside runBack, and only the listener call
        // goes into runFront, so the listener gets values already captured as finals.
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse response = mainDao.dynamicThumbUp(params);
                final String message = response.getMessage();
                // Code 0 means success; any other code, such as 1 or -1, means failure.
                final boolean success = (0 == response.getCode());
                // A null result passes this cast; a result of another type would throw
                // ClassCastException before the listener is reached.
                final MarryConfigBean result = (MarryConfigBean) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Both branches call onSupplySupporBack, so isOk alone tells the listener
                        // the outcome.
                        if (success) {
                            iDynamicIcon.onSupplySupporBack(true, message);
                        } else {
                            iDynamicIcon.onSupplySupporBack(false, message);
                        }
                    }
                });
            }
        });
    }

    /**
     * 取消赞
     */
    public void dynamicDel(final SupplySupportIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse response = mainDao.dynamicDel(params);
                final String message = response.getMessage();
                final boolean success = (0 == response.getCode());
                final MarryConfigBean result = (MarryConfigBean) response.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Same steps as the thumb-up path, but the outcome goes to
                        // onDelSupporBack.
                        if (success) {
                            iDynamicIcon.onDelSupporBack(true, message);
                        } else {
                            iDynamicIcon.onDelSupporBack(false, message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Each method gets isOk true only for response code 0, along with the server message as
     * received.
     */
    public interface IDynamicIcon {
        void onSupplySupporBack(boolean isOk, String message);

        void onDelSupporBack(boolean isOk, String message);
    }
}
