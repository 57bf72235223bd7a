/*
 * Requests a bill for a web view through MainDao and either hands it to an IWebViewCallBack or
 * shows the error as a short toast. The request and reply parsing run in the runBack Runnable. The
 * decision between callback and toast is made in a nested runFront Runnable. The stored context is
 * used both to build the DAO and to create the toast.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;
import android.widget.Toast;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.WebBIlIn;
import com.zalrivo.jawy.bean.WebViewBillOut;
import com.zalrivo.jawy.dao.MainDao;

public class WebVIewBillHandler  extends BaseHandler{
    private IWebViewCallBack callBack;
    private Context context;
    private MainDao mainDao;

    public WebVIewBillHandler(IWebViewCallBack callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
        this.mainDao = new MainDao(context);
    }
    public void webBill(final WebBIlIn params){
        runBack(new Runnable() {
            @Override
            public void run() {
                final NetResponse netResponse = mainDao.webBill(params);
                // Success requires a code of exactly 0; a code of -1 goes to the toast branch.
                final boolean success = netResponse.getCode() == 0;
                final String message = netResponse.getMessage();
                // A null result stays null after the cast; another result class would throw
                // ClassCastException before runFront runs.
                final WebViewBillOut webViewBillOut = (WebViewBillOut) netResponse.getResult();
                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // The callback is only reached on success, so its success argument is
                        // always true.
                        if (success){
                            callBack.onScusse(success,message,webViewBillOut);
                        }else {
                            // On failure the callback is not called at all; the user sees the
                            // message in a short standard toast.
                            Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
    public interface IWebViewCallBack{
        public void onScusse(boolean success,String msg,WebViewBillOut webViewBillOut);
    }
}
