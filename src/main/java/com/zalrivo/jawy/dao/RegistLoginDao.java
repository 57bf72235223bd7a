/*
 * Sends five server requests. Each is built as a fresh RequestParams with a string function code,
 * the current GlobalData.userId and the caller's bean, then run through the shared YoniClient
 * instance and decoded into the named class.
 */
package com.zalrivo.jawy.dao;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.RequestParams;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.bean.GetHouseAuditStatusOut;
import com.zalrivo.jawy.bean.GetMessageListIn;
import com.zalrivo.jawy.bean.LoginParams;
import com.zalrivo.jawy.bean.LoginResult;
import com.zalrivo.jawy.bean.RegParams;
import com.zalrivo.jawy.bean.SendAuthCodeParams;
import com.zalrivo.jawy.staff.bean.ResetPasswordParams;

public class RegistLoginDao {
    public RegistLoginDao(Context context) {
    }

    public NetResponse getAuthCode(SendAuthCodeParams params1) {
        RequestParams params = new RequestParams();
        params.setFunc("005");
        // getAuthCode, sendRegist and login all attach GlobalData.userId, so they send whatever
        // value it holds when called, not one that login returns.
        params.setUser(GlobalData.userId);
        params.setParams(params1);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    public NetResponse sendRegist(RegParams regParams) {
        RequestParams params = new RequestParams();
        params.setFunc("002");
        params.setUser(GlobalData.userId);
        params.setParams(regParams);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    public NetResponse login(LoginParams loginParams) {
        RequestParams params = new RequestParams();
        params.setFunc("001");
        params.setUser(GlobalData.userId);
        params.setParams(loginParams);
        return YoniClient.getInstance().request(params, LoginResult.class);
    }

    public NetResponse resetPassword(ResetPasswordParams params1) {
        RequestParams params = new RequestParams();
        params.setFunc("003");
        params.setUser(GlobalData.userId);
        params.setParams(params1);
        // Object.class is passed as the decode target, the most general class, so the caller's
        // result for "003" is not tied to a bean type.
        return YoniClient.getInstance().request(params, Object.class);
    }

    /**
     * Duplicates MainDao.getHouseState exactly: code "014", a GetMessageListIn input and a
     * GetHouseAuditStatusOut output.
     */
    public NetResponse getHouseState(GetMessageListIn getMessageListIn) {
        RequestParams params = new RequestParams();
        params.setFunc("014");
        params.setUser(GlobalData.userId);
        params.setParams(getMessageListIn);
        return YoniClient.getInstance().request(params, GetHouseAuditStatusOut.class);
    }
}
