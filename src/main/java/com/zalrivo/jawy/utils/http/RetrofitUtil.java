package com.zalrivo.jawy.utils.http;

import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.api.ApiService;
import com.zalrivo.jawy.bean.HttpResultModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the ApiService calls answered as Observables, on the main service URL.
 */
public class RetrofitUtil {

    private static RetrofitUtil mInstance;

    final ApiService service;
    private final String baseUrl;

    private RetrofitUtil() {
        // GlobalData.Load must have set mainServiceUrl (it ends with "/") before the first call.
        baseUrl = GlobalData.mainServiceUrl;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);
    }

    /** Made again when the URL setting has changed since. */
    public static RetrofitUtil getInstance() {
        if (mInstance == null || !mInstance.baseUrl.equals(GlobalData.mainServiceUrl)) {
            synchronized (RetrofitUtil.class) {
                if (mInstance == null || !mInstance.baseUrl.equals(GlobalData.mainServiceUrl)) {
                    mInstance = new RetrofitUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Posts jsonBody as the form field "json"; the request runs on the io scheduler and the
     * observer is called back on the main thread with a result of type GetHelperTypeOut.
     */
    public void getHelperType(Observer<HttpResultModel> observer, String jsonBody) {
        Map<String, String> map = new HashMap<>();
        map.put("json", jsonBody);
        service.getHelperType(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
