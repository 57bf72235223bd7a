/*
 * Result holder for a list of VWHeatCharge entries plus alert and brokerage settings, all set and
 * read through plain accessors with no logic of their own.
 */
package com.zalrivo.jawy.bean;

import java.math.BigDecimal;
import java.util.List;

public class GetHeatChargeOut {


    /**
     * vwHeatCharges : [{"chargeYears":1920,"neighborId":5},{"chargeYears":1930,"neighborId":5},{"chargeYears":2020,"neighborId":5}]
     * showHeatAlert : 1
     * heatAlert : 1
     * showChargeAlert : 1
     * chargeAlert : 2
     * brokerageALI : 0.1
     * brokerageWECHAT : .5
     * brokerageStatus : 1
     */
    private Integer showHeatAlert;

    /**
     * The show flags are boxed Integer while the alerts are String, so the sample's
     * showChargeAlert 1 is held as a number and chargeAlert 2 as text; any of them is null when
     * unset.
     */
    private String heatAlert;
    private Integer showChargeAlert;
    private String chargeAlert;
    /**
     * BigDecimal holds the decimal rates exactly, so the sample's 0.1 and .5 carry no binary
     * rounding, which a float cannot avoid for 0.1. Compare these values with compareTo rather
     * than equals, because equals also checks scale: 0.5 and 0.50 are not equal under equals.
     */
    private BigDecimal brokerageALI;
    private BigDecimal brokerageWECHAT;
    /**
     * Boxed like the show flags, so null rather than 0 means unset.
     */
    private Integer brokerageStatus;
    private List<VWHeatCharge> vwHeatCharges;

    public List<VWHeatCharge> getVwHeatCharges() {
        return vwHeatCharges;
    }

    public void setVwHeatCharges(List<VWHeatCharge> vwHeatCharges) {
        this.vwHeatCharges = vwHeatCharges;
    }

    public Integer getShowHeatAlert() {
        return showHeatAlert;
    }

    public void setShowHeatAlert(Integer showHeatAlert) {
        this.showHeatAlert = showHeatAlert;
    }

    public String getHeatAlert() {
        return heatAlert;
    }

    public void setHeatAlert(String heatAlert) {
        this.heatAlert = heatAlert;
    }

    public Integer getShowChargeAlert() {
        return showChargeAlert;
    }

    public void setShowChargeAlert(Integer showChargeAlert) {
        this.showChargeAlert = showChargeAlert;
    }

    public String getChargeAlert() {
        return chargeAlert;
    }

    public void setChargeAlert(String chargeAlert) {
        this.chargeAlert = chargeAlert;
    }

    public BigDecimal getBrokerageALI() {
        return brokerageALI;
    }

    public void setBrokerageALI(BigDecimal brokerageALI) {
        this.brokerageALI = brokerageALI;
    }

    public BigDecimal getBrokerageWECHAT() {
        return brokerageWECHAT;
    }

    public void setBrokerageWECHAT(BigDecimal brokerageWECHAT) {
        this.brokerageWECHAT = brokerageWECHAT;
    }

    public Integer getBrokerageStatus() {
        return brokerageStatus;
    }

    public void setBrokerageStatus(Integer brokerageStatus) {
        this.brokerageStatus = brokerageStatus;
    }
}
