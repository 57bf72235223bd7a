/*
 * Result listing help-service types in serviceFunctionBeans.
 */
package com.zalrivo.jawy.bean;

import java.util.List;

/**
 * Result of 013 (Retrofit, Gson): the help-service types.
 */
public class GetHelperTypeOut {

    private List<ServiceFunctionBean> serviceFunctionBeans;

    public List<ServiceFunctionBean> getServiceFunctionBeans() {
        return serviceFunctionBeans;
    }

    public void setServiceFunctionBeans(List<ServiceFunctionBean> serviceFunctionBeans) {
        this.serviceFunctionBeans = serviceFunctionBeans;
    }

    /**
     * Adds nothing to the staff package's ServiceFunctionBean; it only gives that shared type a
     * name inside this class for the list elements.
     */
    public static class ServiceFunctionBean extends com.zalrivo.jawy.staff.bean.ServiceFunctionBean {
    }
}
