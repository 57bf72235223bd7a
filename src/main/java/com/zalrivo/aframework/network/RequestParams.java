package com.zalrivo.aframework.network;

/**
 * One call to the service: the request code, the calling user and the input bean.
 * Sent as its JSON form (fastjson), so the getters name the keys.
 */
public class RequestParams {
    private String func;
    private String user;
    private Object params;

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        this.params = params;
    }
}
