/*
 * Holds an order number in out_trade_no and a reason string; unlike UploadGPRefundIn, it carries
 * no user id.
 */
package com.zalrivo.jawy.bean;

/**
 * Refund request of an activity order.
 */
public class UploadRefundApplyIn {

    private String out_trade_no;
    private String reason;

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
