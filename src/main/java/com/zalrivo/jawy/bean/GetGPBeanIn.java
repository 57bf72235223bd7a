package com.zalrivo.jawy.bean;

/**
 * Request of 540; trade_no is the order number.
 */
public class GetGPBeanIn {

    private String trade_no;

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
