/*
 * Holds the fields of a prepared payment order as strings. Their names keep underscores, such as
 * prepay_id and out_trade_no, so a reader that maps JSON by field name fills them directly, and
 * renaming a field breaks that mapping.
 */
package com.zalrivo.jawy.bean;

/**
 * WeChat order (400, 410_1, 414, 520, 602).
 */
public class UnifiedorderResult {

    private String appid;
    private String prepay_id;
    private String nonce_str;
    /**
     * timestamp is kept as a String, not a number, so it is handed on unchanged.
     */
    private String timestamp;
    private String sign;
    /**
     * The same out_trade_no field name appears in UploadGPRefundIn and UploadRefundApplyIn.
     */
    private String out_trade_no;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
