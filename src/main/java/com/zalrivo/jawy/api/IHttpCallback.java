package com.zalrivo.jawy.api;

import com.zalrivo.jawy.bean.HttpResultModel;

/**
 * 用于各个界面向服务端成功请求返回的数据处理
 */

public interface IHttpCallback {
//      请求成功
    void httpRequestSuccess(int requestCode, HttpResultModel obj);
//     失败的请求
    void httpRequestFailure(int requestCode, Throwable e);
}
