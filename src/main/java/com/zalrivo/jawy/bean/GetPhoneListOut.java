/*
 * Response holding a list of name and phone pairs, with null until set.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

/**
 * Result of 200.
 */
public class GetPhoneListOut {

    private List<PhoneConfigBeansBean> phoneConfigBeans;

    public List<PhoneConfigBeansBean> getPhoneConfigBeans() {
        return phoneConfigBeans;
    }

    public void setPhoneConfigBeans(List<PhoneConfigBeansBean> phoneConfigBeans) {
        this.phoneConfigBeans = phoneConfigBeans;
    }

    /**
     * Static nested holder of one entry; both values are Strings, so the phone keeps any spaces,
     * signs or leading zeros exactly as received.
     */
    public static class PhoneConfigBeansBean {

        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
