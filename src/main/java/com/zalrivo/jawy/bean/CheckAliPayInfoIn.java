/*
 * Carries only out_trade_no, the trade number whose payment status is being checked.
 */
package com.zalrivo.jawy.bean;

/**
 * Alipay payment check of property/heating bills (413, 417).
 */
public class CheckAliPayInfoIn {

    private String out_trade_no;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
