/*
 * Request holder naming the payment type, the charge record id and the merchant order number to
 * check.
 */
package com.zalrivo.jawy.bean;

public class CheckPayInfoIn {

    /**
     * 支付方式 0 微信支付 1 支付宝支付
     */
    private Integer check_type;

    /**
     * 充值信息 id
     */
    private Integer chargeId;

    /**
     * 商户订单号
     */
    private String out_trade_no;

    /**
     * check_type is boxed, so an unset value stays null instead of reading 0, which the comment
     * above assigns to a real payment type.
     */
    public Integer getCheck_type() {
        return check_type;
    }
    public void setCheck_type(Integer check_type) {
        this.check_type = check_type;
    }

    public Integer getChargeId() {
        return chargeId;
    }
    public void setChargeId(Integer chargeId) {
        this.chargeId = chargeId;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
