/*
 * Builds a single Retrofit ApiService over an OkHttp client with a 5 s connect and 10 s read
 * timeout, and uploads a local file through it as a multipart request. The constructor wires two
 * application interceptors in order: a custom one that logs the HTTP method and response code,
 * then an HttpLoggingInterceptor at BASIC level. getInstance lazily creates one shared instance
 * with double-checked locking. The constructor stays public, so separate instances can also be
 * created. submitFile turns a path or file URI into a File, wraps it as the "aFile" part plus a
 * fixed description part, and returns the Call from upload without running it.
 */
package com.zalrivo.jawy.utils;

import android.util.Log;

import com.zalrivo.jawy.api.ApiService;
import com.zalrivo.jawy.bean.ImgsModel;
import com.zalrivo.jawy.utils.http.RetrofitUtil;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFileUtils {

    /**
     * Created once in the constructor; every upload goes through this proxy and its client.
     */
    private final ApiService service;

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile RetrofitFileUtils mInstance = null;

    public RetrofitFileUtils(){
        // Sends each OkHttp log line to Logcat under the tag "aaa".
        HttpLoggingInterceptor loggingInterceptor=new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("aaa","message===="+message);
            }
        });

        // BASIC logs only the request and response lines, with no headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


        // Interceptors added with addInterceptor run in the order added, so the custom one sees
        // the request first and sees the response code only after the logging interceptor and the
        // network call have finished.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request=chain.request();
                        Log.i("zzz","request====111111111111111111111111111111" );
                        Log.i("zzz","request===="+request.method() );
                        // Hands the request to the next interceptor; an IOException from the
                        // network is not caught here and reaches the caller of the Call.
                        Response proceed = chain.proceed(request);
                        Log.i("zzz","proceed===="+proceed.code() );
                        return proceed;
                    }
                })
                .addInterceptor(loggingInterceptor)
                .build();

        // Retrofit requires the base URL to end in "/"; relative paths declared in ApiService
        // resolve against it, and Gson turns the response body into ImgsModel.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://service.example/")
                .client(client)
                .build();

        service = retrofit.create(ApiService.class);
    }

    public static RetrofitFileUtils getInstance() {
        if (mInstance == null) {
            // Locks on RetrofitUtil.class, so it shares that monitor with any other code
            // synchronizing on the same class.
            synchronized (RetrofitUtil.class) {
                // The second check stops two threads that both passed the first check from each
                // building an instance.
                if (mInstance == null) {
                    mInstance = new RetrofitFileUtils();
                }
            }
        }
        return mInstance;
    }


    public Call<ImgsModel> submitFile(String fileUri) {
        File file=null;
        // fileUri is already a String, so toString returns it unchanged; a null fileUri throws
        // NullPointerException here.
        String str=fileUri.toString();
        try {
            URI uri = new URI(str);
            file = new File(uri);
        }catch (Exception ex){
            file = new File(str);
        }

        // The file is not checked for existence here; OkHttp reads it only when the request body
        // is written, so a missing file fails when the Call runs.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives the file under form field "aFile" with its bare name, for example
        // "a.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("aFile", file.getName(), requestFile);

        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), "This is a description");

        // The returned Call is not executed; the caller must execute or enqueue it.
        return service.upload(description, body);
    }


}
