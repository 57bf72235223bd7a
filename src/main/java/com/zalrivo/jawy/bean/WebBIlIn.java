/*
 * Carries an out_trade_no and a type code for request 510. type is an Integer, so it can be left
 * null instead of defaulting to 0.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 510; type 1 property, 2 heating.
 */
public class WebBIlIn {

    private String out_trade_no;
    private Integer type;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
