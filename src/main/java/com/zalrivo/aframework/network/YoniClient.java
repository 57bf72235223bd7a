package com.zalrivo.aframework.network;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the app's service. request() posts RequestParams as JSON (form field "json") to
 * {baseUrl}service and decodes {"code","message","result"}; uploadFile() posts a multipart file
 * to {resourceUrl}upload. Both block, so they are called off the main thread.
 */
public class YoniClient {
    private static final String TAG = "YoniClient";
    private static final YoniClient instance = new YoniClient();

    private final OkHttpClient client = new OkHttpClient();
    private volatile String baseUrl = "";
    private volatile String resourceUrl;
    private volatile boolean debug;

    public interface ResultCallBack {
        void onComplate(String status, String body);

        void onFailure(String error);
    }

    public static YoniClient getInstance() {
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Never returns null and never throws: a network or decoding failure is a response with
     * code -1. Results asked as boolean, Boolean or Object are not read by anyone and stay null.
     */
    public NetResponse request(RequestParams params, Class<?> resultClass) {
        String json = JSON.toJSONString(params);
        log("-> " + json);
        Request request = new Request.Builder().url(baseUrl + "service")
                .post(new FormBody.Builder().add("json", json).build()).build();
        try (Response response = client.newCall(request).execute()) {
            String body = response.body().string();
            log("<- " + response.code() + " " + body);
            if (!response.isSuccessful()) {
                return new NetResponse(-1, "服务异常(" + response.code() + ")", null);
            }
            JSONObject answer = JSON.parseObject(body);
            Object result = null;
            if (resultClass != boolean.class && resultClass != Boolean.class && resultClass != Object.class) {
                result = JSON.parseObject(answer.getString("result"), resultClass);
            }
            return new NetResponse(answer.getIntValue("code"), answer.getString("message"), result);
        } catch (IOException e) {
            log("network failure: " + e);
            return new NetResponse(-1, "网络异常，请检查网络连接", null);
        } catch (RuntimeException e) {
            log("bad answer: " + e);
            return new NetResponse(-1, "服务数据异常", null);
        }
    }

    public void uploadFile(String filePath, String type, ResultCallBack callBack) {
        uploadFile(null, filePath, type, callBack);
    }

    /**
     * @param url base URL to upload to; null means the resource URL, or the base URL when that is unset
     */
    public void uploadFile(String url, String filePath, String type, ResultCallBack callBack) {
        if (url == null) {
            url = resourceUrl != null ? resourceUrl : baseUrl;
        }
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("description", file.getName())
                .addFormDataPart("aFile", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        String status;
        String text;
        try (Response response = client.newCall(new Request.Builder().url(url + "upload").post(body).build()).execute()) {
            status = String.valueOf(response.code());
            text = response.body().string();
            log("upload " + filePath + " <- " + status + " " + text);
            if (!response.isSuccessful()) {
                callBack.onFailure("上传失败(" + status + ")");
                return;
            }
        } catch (IOException | RuntimeException e) {
            log("upload failure: " + e);
            callBack.onFailure("上传失败，请检查网络连接");
            return;
        }
        callBack.onComplate(status, text);
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
