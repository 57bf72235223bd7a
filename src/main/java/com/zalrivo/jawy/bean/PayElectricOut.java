/*
 * Holds the result of an electricity payment request, made of an orderId plus a wxpay
 * UnifiedorderResult and an alipayStr string, through plain accessors with no checks or Parcel
 * support.
 */
package com.zalrivo.jawy.bean;

public class PayElectricOut {
    private String orderId;

    private UnifiedorderResult wxpay;
    private String alipayStr;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public UnifiedorderResult getWxpay() {
        return wxpay;
    }

    public void setWxpay(UnifiedorderResult wxpay) {
        this.wxpay = wxpay;
    }

    public String getAlipayStr() {
        return alipayStr;
    }

    public void setAlipayStr(String alipayStr) {
        this.alipayStr = alipayStr;
    }
}
