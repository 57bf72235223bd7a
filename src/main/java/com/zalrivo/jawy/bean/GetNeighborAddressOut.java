/*
 * Response carrying the address entries as a plain list of strings, with null until set.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

/**
 * Result of 017.
 */
public class GetNeighborAddressOut {

    private List<String> addressList;

    public List<String> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<String> addressList) {
        this.addressList = addressList;
    }
}
