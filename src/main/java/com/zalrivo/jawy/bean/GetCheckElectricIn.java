/*
 * Request holder for three values, an out_trade_no string, a float payAmount and a deviceAddress
 * string, each with a plain accessor pair; payAmount is 0 until it is set.
 */
package com.zalrivo.jawy.bean;

public class GetCheckElectricIn {

    private String out_trade_no;
    private float payAmount;
    private String deviceAddress;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }
}
