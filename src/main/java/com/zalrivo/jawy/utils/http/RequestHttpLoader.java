/*
 * Sends one JSON string to the server through ApiService's postFlyRoute, wrapped in a single-entry
 * form map, and delivers the HttpResultModel to the caller's Observer. The request runs on the
 * RxJava io scheduler and results arrive on the Android main thread.
 */
package com.zalrivo.jawy.utils.http;

import com.zalrivo.jawy.api.ApiService;
import com.zalrivo.jawy.bean.HttpResultModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RequestHttpLoader extends ObjectLoader {

    private ApiService mApiService;
    private boolean isEncrypt;

    public RequestHttpLoader(boolean isEncrypt) {
        this.isEncrypt = isEncrypt;
        mApiService = RetrofitUtil.getInstance().service;
    }

    public void requestNetwork(Observer<HttpResultModel> observer, String body) {
        Map<String,String> map=new HashMap<>();
        // Only the map key changes, "enjson" or "json"; the body is passed through unchanged.
        if(isEncrypt){
            map.put("enjson", body);
        }else {
            map.put("json",body);
        }
        mApiService.postFlyRoute(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
