/*
 * Wraps PayDao calls for WeChat and Alipay payment data, phone binding and two order requests,
 * each reported to its own listener interface. Each of the four constructors stores one listener
 * and builds the DAO, so an instance can only report for the methods whose listener it was given.
 * Every method runs the DAO call inside runBack, posts to runFront, and treats a response code of
 * 0 as success. The payment and order methods reach their listener only on success, while
 * bingPhone reports whenever the response carries a result.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.BindPhoneIn;
import com.zalrivo.jawy.bean.BindPhoneOut;
import com.zalrivo.jawy.bean.CheckAliPayInfoIn;
import com.zalrivo.jawy.bean.CheckPayInfoIn;
import com.zalrivo.jawy.bean.UnifiedorderResult;
import com.zalrivo.jawy.bean.UploadAliPayInfoIn;
import com.zalrivo.jawy.bean.UploadAliPayInfoOut;
import com.zalrivo.jawy.bean.UploadPayInfoIn;
import com.zalrivo.jawy.dao.PayDao;

public class PayMoneyHandler extends BaseHandler {
    /**
     * Each constructor builds a new PayDao from its Context; no field keeps the Context itself.
     */
    private PayDao payDao;
    /**
     * Exactly one of these four listener fields is set per instance, matching the constructor
     * used. A method is only usable on an instance built with its listener, because delivery calls
     * that field without a null check.
     */
    private IWXPayCallBack callBack;
    private IALiPayCallBack aliPayCallBack;
    private IBindPhoneCallBack bindPhoneCallBack;
    private IOrderCallBack orderCallBack;


    /**
     * Java picks the overload from the static type of the first argument. An object implementing
     * several of these interfaces must therefore be cast to choose one, or the call is ambiguous
     * and does not compile.
     */
    public PayMoneyHandler(IWXPayCallBack callBack, Context context) {
        this.callBack = callBack;
        payDao = new PayDao(context);
    }
    public PayMoneyHandler(IALiPayCallBack aliPayCallBack, Context context) {
        this.aliPayCallBack = aliPayCallBack;
        payDao = new PayDao(context);
    }
    public PayMoneyHandler(IBindPhoneCallBack bindPhoneCallBack, Context context) {
        this.bindPhoneCallBack = bindPhoneCallBack;
        payDao = new PayDao(context);
    }
    public PayMoneyHandler(IOrderCallBack orderCallBack, Context context) {
        this.orderCallBack = orderCallBack;
        payDao = new PayDao(context);
    }



    /**
     * Called only with a non-null result; failures produce no call.
     */
    public interface IWXPayCallBack {
        void onPaySuccess(UnifiedorderResult result);
    }
    public interface IALiPayCallBack {
        void onPaySuccess(UploadAliPayInfoOut result);
    }
    /**
     * Unlike the payment listeners, this one receives the success flag and message as well as the
     * result.
     */
    public interface IBindPhoneCallBack {
        void onPaySuccess(boolean success,String message,BindPhoneOut bindPhoneOut);
    }
    /**
     * Only ever called with true, because orderId and orderIdAlipay post to it only when the code
     * is 0.
     */
    public interface IOrderCallBack {
        void onPaySuccess(boolean flag);
    }

    public void getWXPayOut(final UploadPayInfoIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse netResponse = payDao.wxPay(params);
                // A non-zero code ends the method here: nothing is posted and the listener is not
                // told.
                final boolean success = (netResponse.getCode() == 0);
                final String info = netResponse.getMessage();
                if (success) {
                    final UnifiedorderResult unifiedorderResult = (UnifiedorderResult) netResponse.getResult();
                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            // A successful response with a null result is dropped too, so
                            // onPaySuccess always gets a non-null object.
                            if (unifiedorderResult != null) {
                                callBack.onPaySuccess(unifiedorderResult);
                            }
                        }
                    });
                }

            }
        });
    }

    public void getALiPayOut(final UploadAliPayInfoIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse netResponse = payDao.aLiPay(params);
                final boolean success = (netResponse.getCode() == 0);
                final String info = netResponse.getMessage();
                // Same rule as the WeChat path: only a code of 0 with a non-null
                // UploadAliPayInfoOut reaches aliPayCallBack.
                if (success) {
                    final UploadAliPayInfoOut uploadAliPayInfoOut = (UploadAliPayInfoOut) netResponse.getResult();

                    runFront(new Runnable() {
                        @Override
                        public void run() {
                            if (uploadAliPayInfoOut != null) {
                                aliPayCallBack.onPaySuccess(uploadAliPayInfoOut);
                            }
                        }
                    });
                }

            }
        });
    }


    public void bingPhone(final BindPhoneIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                NetResponse netResponse = payDao.bingPhone(params);
                final boolean success = (netResponse.getCode() == 0);
                final String info = netResponse.getMessage();
                // Cast regardless of the code, so the listener can get a result together with
                // success false.
                final BindPhoneOut result = (BindPhoneOut) netResponse.getResult();

                runFront(new Runnable() {
                    @Override
                    public void run() {
                        // Delivery depends on the result being non-null, not on the code. A
                        // response without a result, success or not, is not reported.
                        if (result != null) {
                            bindPhoneCallBack.onPaySuccess(success,info,result);
                        }
                    }
                });

            }
        });
    }

    public void orderId(final CheckPayInfoIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                // Reports to orderCallBack, the same listener orderIdAlipay uses, so one
                // IOrderCallBack cannot tell which request answered.
                NetResponse netResponse = payDao.orderId(params);
                final boolean success = (netResponse.getCode() == 0);
                final String info = netResponse.getMessage();
                if (success) {
                    runFront(new Runnable() {
                                 @Override
                                 public void run() {
                                     if (success) {
                                         orderCallBack.onPaySuccess(true);
                                     } else {
                                         orderCallBack.onPaySuccess(false);

                                     }
                                 }
                             }

                    );
                }
            }
        });
    }

    public void orderIdAlipay(final CheckAliPayInfoIn params) {
        runBack(new Runnable() {
            @Override
            public void run() {
                // Same flow as orderId, but through PayDao.orderIdAlipay with a CheckAliPayInfoIn.
                NetResponse netResponse = payDao.orderIdAlipay(params);
                final boolean success = (netResponse.getCode() == 0);
                final String info = netResponse.getMessage();
                if (success) {
                    runFront(new Runnable() {
                                 @Override
                                 public void run() {
                                     if (success) {
                                         orderCallBack.onPaySuccess(true);
                                     } else {
                                         orderCallBack.onPaySuccess(false);

                                     }
                                 }
                             }

                    );
                }
            }
        });
    }


}
