/*
 * Describes one of the user's addresses: its text, its id, the neighbourhood id and an open flag.
 */
package com.zalrivo.jawy.bean;

/**
 * Approved address of the user (018 type 0, 019).
 */
public class UserAddressModel {

    private String address;
    private int addressId;
    private int neighborId;
    /**
     * isOpen and the two ids are primitive ints, so fields absent from the response read as 0,
     * which cannot be told apart from a real 0.
     */
    private int isOpen;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getNeighborId() {
        return neighborId;
    }

    public void setNeighborId(int neighborId) {
        this.neighborId = neighborId;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
