/*
 * Request holder for one address id, kept as a String like the long sample.
 */
package com.zalrivo.jawy.bean;

public class ElectCheckIn {

    /**
     * addresId : 1000100100200400
     */

    private String addresId;

    public String getAddresId() {
        return addresId;
    }

    public void setAddresId(String addresId) {
        this.addresId = addresId;
    }
}
