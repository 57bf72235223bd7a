/*
 * Carries two strings, out_trade_no and resultStr, through plain getters and setters without
 * validation; the underscore name is kept in the accessors.
 */
package com.zalrivo.jawy.bean;

public class UploadAliPayInfoOut {

    private String out_trade_no;
    private String resultStr;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getResultStr() {
        return resultStr;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }
}
