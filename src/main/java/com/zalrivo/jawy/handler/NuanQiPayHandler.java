/*
 * Requests payment data for WeChat (wxNuanPay) or Alipay (aLiNuanPay) through WuYeDao. It either
 * hands the parsed result to a listener or shows the server message in a custom toast. Each method
 * runs the DAO call inside runBack, reads code, message and result there, and passes them on with
 * runFront. A code of 0 goes to the listener; any other code goes to showToast, and the listener
 * is not called. The Context given at construction is kept for building that toast.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.R;
import com.zalrivo.jawy.bean.UnifiedorderResult;
import com.zalrivo.jawy.bean.UploadAliPayInfoIn;
import com.zalrivo.jawy.bean.UploadAliPayInfoOut;
import com.zalrivo.jawy.bean.UploadPayInfoIn;
import com.zalrivo.jawy.dao.WuYeDao;

public class NuanQiPayHandler extends BaseHandler{
    private WuYeDao payDao;
    private IWXPayNuanCallBack callBack;
    private Context context;
    public NuanQiPayHandler(IWXPayNuanCallBack callBack,Context context) {
        this.callBack = callBack;
        // Kept because showToast inflates its layout and builds the Toast from it.
        this.context = context;
        payDao = new WuYeDao(context);
    }



    public void getWXPayOut(final UploadPayInfoIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse netResponse = payDao.wxNuanPay(params);
                final boolean success = (netResponse.getCode() == 0);
                final String info = netResponse.getMessage();
                // The cast runs whatever the code is. A null result passes the cast and reaches
                // onWXPaySuccess as null when the code is 0, so the listener should check it.
                final UnifiedorderResult unifiedorderResult = (UnifiedorderResult) netResponse.getResult();

                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // On failure only the toast appears, so a caller waiting on the listener
                        // gets nothing for a non-zero code.
                        if (success) {
                            callBack.onWXPaySuccess(success, info, unifiedorderResult);
                        } else {
                            showToast(info);
                        }
                    }
                });

            }
        });
    }

    public void getALiPayOut(final UploadAliPayInfoIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse netResponse = payDao.aLiNuanPay(params);
                final boolean success = (netResponse.getCode() == 0);
                final String info = netResponse.getMessage();
                // Cast as on the WeChat path; a null result with code 0 is passed to
                // onALPaySuccess unchanged.
                final UploadAliPayInfoOut result = (UploadAliPayInfoOut) netResponse.getResult();

                runFront(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callBack.onALPaySuccess(success, info, result);
                        } else {
                            showToast(info);
                        }
                    }
                });

            }
        });
    }

    /**
     * Inflates R.layout.toast_view with a null parent, sets it as the view of a long-duration
     * Toast, and writes the message into its tv_toast_message TextView. The layout must contain
     * that id, or findViewById returns null and setText fails.
     */
    private void showToast(String info) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_view,null);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        TextView tv = (TextView) view.findViewById(R.id.tv_toast_message);
        tv.setText(info);
        toast.show();
    }

    /**
     * The success argument is only ever true here, since each method is called only when the code
     * is 0.
     */
    public interface IWXPayNuanCallBack{
        void onWXPaySuccess(boolean success, String info, UnifiedorderResult result);
        void onALPaySuccess(boolean success, String info, UploadAliPayInfoOut result);
    }
}
