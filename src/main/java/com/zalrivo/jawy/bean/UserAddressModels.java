/*
 * Wraps a list of UserAddressModel entries; the getter returns the held list itself, which is null
 * if it was never set.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

/**
 * Result of 018 type 0.
 */
public class UserAddressModels {

    private List<UserAddressModel> userAddressModels;

    public List<UserAddressModel> getUserAddressModels() {
        return userAddressModels;
    }

    public void setUserAddressModels(List<UserAddressModel> userAddressModels) {
        this.userAddressModels = userAddressModels;
    }
}
