/*
 * Carries one payment request whose meaning depends on step and channel, both boxed, so unset
 * values stay null.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 602: step 1 new order, step 2 confirm; channel 1 WeChat, 2 Alipay.
 */
public class PayElectricIn {

    private Integer step;
    private Integer channel;
    private Integer addressId;
    /**
     * amount is a String, not a number, so it is passed on exactly as the caller formatted it; no
     * parsing or range check happens here.
     */
    private String amount;
    private String orderId;

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
