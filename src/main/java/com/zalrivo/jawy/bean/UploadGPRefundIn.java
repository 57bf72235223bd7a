/*
 * Asks for a refund of one order, named by the same out_trade_no field that UnifiedorderResult
 * carries, together with the user id and a reason string.
 */
package com.zalrivo.jawy.bean;

/**
 * Request of 550.
 */
public class UploadGPRefundIn {

    private Integer userId;
    private String out_trade_no;
    private String reason;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
