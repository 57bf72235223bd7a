package com.zalrivo.jawy.bean;

/**
 * Answer envelope of the Retrofit calls (Gson reads the field names).
 */
public class HttpResultModel<T> {

    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
