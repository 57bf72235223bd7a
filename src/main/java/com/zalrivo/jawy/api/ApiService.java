/*
 * Declares Retrofit HTTP calls: one multipart upload returning a Call, and form-encoded POSTs
 * returning RxJava Observables of HttpResultModel. The POSTs share the same service path and
 * encoding and differ only in the response type they parse, so the fields in the params map are
 * the only thing that tells the server which operation is meant.
 */
package com.zalrivo.jawy.api;

import com.zalrivo.jawy.bean.GetFarmOut;
import com.zalrivo.jawy.bean.GetHelperTypeOut;
import com.zalrivo.jawy.bean.GetHomePageOut;
import com.zalrivo.jawy.bean.GetServiceFunctionOut;
import com.zalrivo.jawy.bean.HttpResultModel;
import com.zalrivo.jawy.bean.ImgsModel;
import com.zalrivo.jawy.bean.UserAddressModels;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    @Multipart
    @POST("upload")
    Call<ImgsModel> upload(@Part("description") RequestBody description,
                           @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("service")
    Observable<HttpResultModel<GetHomePageOut>> postFlyRoute(@FieldMap Map<String,String> params);
    //    服务类型 GetHelperTypeOut
    @FormUrlEncoded
    @POST("service")
    Observable<HttpResultModel<GetHelperTypeOut>> getHelperType(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("service")
    Observable<HttpResultModel<GetServiceFunctionOut>>uploadHelpService(@FieldMap Map<String,String>params);

    @FormUrlEncoded
    @POST("service")
    Observable<HttpResultModel<UserAddressModels>> getHouse(@FieldMap Map<String,String>params);

    @FormUrlEncoded
    @POST("service")
    Observable<HttpResultModel<GetFarmOut>> getFarmOut(@FieldMap Map<String,String>params);


}
