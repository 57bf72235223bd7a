/*
 * Starts a property payment through WuYeDao in two variants, getWXPayOut and getALiPayOut, each
 * with its own input type, DAO method and result type. Each variant parses the reply in a runBack
 * Runnable and acts on it in a nested runFront Runnable. On code 0 the matching IWXPayCallBack
 * method receives the flag, message and typed result. On any other code no callback runs and
 * showToast displays the message in a custom long toast, which is why the context is kept.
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

public class WuYePayHandler extends BaseHandler {
    private IWXPayCallBack callBack;
    private Context context;
    private WuYeDao payDao;

    public WuYePayHandler(IWXPayCallBack callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
        this.payDao = new WuYeDao(context);
    }

    /**
     * Sends an UploadPayInfoIn to payDao.wxPay and expects a UnifiedorderResult back.
     */
    public void getWXPayOut(final UploadPayInfoIn params){
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse netResponse = payDao.wxPay(params);
                final boolean success = netResponse.getCode() == 0;
                final String message = netResponse.getMessage();
                // The cast keeps null as null, but a result of another class throws
                // ClassCastException before the runFront step.
                final UnifiedorderResult result = (UnifiedorderResult) netResponse.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // This is the only callback call, so onWXPaySuccess always receives true.
                        if (success) {
                            callBack.onWXPaySuccess(success,message,result);
                        } else {
                           // The caller gets no callback on failure, only this toast with the
                           // server's message.
                           showToast(message);
                        }
                    }
                });
            }
        });
    }
    /**
     * Takes an UploadAliPayInfoIn, a different input type from getWXPayOut, and sends it to
     * payDao.aLiPay.
     */
    public void getALiPayOut(final UploadAliPayInfoIn params){
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse netResponse = payDao.aLiPay(params);
                final boolean success = netResponse.getCode() == 0;
                final String message = netResponse.getMessage();
                // An UploadAliPayInfoOut is expected; a result of another class would throw here.
                final UploadAliPayInfoOut result = (UploadAliPayInfoOut)netResponse.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // As in getWXPayOut, the callback runs only when the code was 0.
                        if (success) {
                            callBack.onALPaySuccess(success,message,result);
                        } else {
                            showToast(message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Inflates toast_view with no parent, puts s into its tv_toast_message text, and shows it for
     * Toast.LENGTH_LONG.
     */
    private void showToast(String s) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_view, null);//调用布局控件
        Toast toast = new Toast(context);//获取吐司对象
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);//时间
        // If toast_view lacks tv_toast_message, findViewById returns null and setText throws.
        TextView tv = (TextView) view.findViewById(R.id.tv_toast_message);
        tv.setText(s);
        toast.show();//显示
    }

    public interface IWXPayCallBack{
        public void onWXPaySuccess(boolean isSuccess,String msg,UnifiedorderResult result);
        /**
         * Both methods carry a typed result, while the callback of the same name in
         * WuYeCheckHandler carries none.
         */
        public void onALPaySuccess(boolean isSuccess,String msg,UploadAliPayInfoOut result);
    }
}
