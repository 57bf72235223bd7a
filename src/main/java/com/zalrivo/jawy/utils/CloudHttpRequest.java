/*
 * Sends the user-scoped service-list request through the shared YoniClient, taking its callback
 * from the context it is built with.
 */
package com.zalrivo.jawy.utils;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.RequestParams;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.api.IHttpCallback;
import com.zalrivo.jawy.bean.InitResult;

public class CloudHttpRequest {
    private IHttpCallback callback;

    public CloudHttpRequest(Context context) {
        // The context must implement IHttpCallback, or this cast throws ClassCastException.
        callback = (IHttpCallback) context;
        sendHttp();
    }

    private void sendHttp() {

    }

    /**
     * Sets function code "204" and the current GlobalData.userId, then returns the response parsed
     * as InitResult.
     */
    public NetResponse getServiceList() {
        RequestParams params = new RequestParams();
        params.setFunc("204");
        params.setUser(GlobalData.userId);
        return YoniClient.getInstance().request(params, InitResult.class);
    }

}
