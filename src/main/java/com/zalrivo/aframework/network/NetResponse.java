package com.zalrivo.aframework.network;

/**
 * The answer to a request: code 0 is success; on failure the result is null.
 */
public class NetResponse {
    private final int code;
    private final String message;
    private final Object result;

    public NetResponse(int code, String message, Object result) {
        this.code = code;
        this.message = message;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }

    public boolean isSeccuess() {
        return code == 0;
    }
}
