/*
 * Result holder for four balance and total figures, customer id and name, and a list of
 * ElectricPayRecord entries. The figures are kept as strings, so the sample balanceAmount
 * 173.905524 stays that exact text rather than becoming a float approximation; callers must parse
 * it before doing arithmetic. Nothing is validated or derived.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

public class GetElectricInfoOut {
    /**
     * balanceAmount : 173.905524
     * balanceQty : 95.821349
     * totalAmount : 5531.299407
     * totalQty : 3162.936169
     */

    private String balanceAmount;
    private String balanceQty;
    private String totalAmount;
    private String totalQty;
    private String customerId;
    private String customerName;
    /**
     * Set through setPayList, whose parameter is named differently from the field; the getter
     * returns the stored list itself, or null before it is set.
     */
    private List<ElectricPayRecord> payList;

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getBalanceQty() {
        return balanceQty;
    }

    public void setBalanceQty(String balanceQty) {
        this.balanceQty = balanceQty;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public List<ElectricPayRecord> getPayList() {
        return payList;
    }

    public void setPayList(List<ElectricPayRecord> list) {
        this.payList = list;
    }

}
