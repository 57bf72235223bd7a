/*
 * Builds and sends the staff login, two-step registration and registration-page lookup requests.
 * Each method creates a fresh RequestParams, sets a func code naming the server call and sets the
 * user from the static GlobalData.staffUserId. It attaches the input bean when there is one, then
 * hands the params and the expected result class to the shared YoniClient instance and returns its
 * NetResponse. The DAO keeps no state of its own; GlobalData.staffUserId is read fresh on every
 * call.
 */
package com.zalrivo.jawy.staff.dao;

import android.text.TextUtils;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.RequestParams;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.bean.GetNeighborListOut;
import com.zalrivo.jawy.staff.bean.EmGetNeighborsByUserIdIn;
import com.zalrivo.jawy.staff.bean.EmployeeLoginIn;
import com.zalrivo.jawy.staff.bean.EmployeeLoginOut;
import com.zalrivo.jawy.staff.bean.EmployeeRegIn;
import com.zalrivo.jawy.staff.bean.EmployeeRegOut;
import com.zalrivo.jawy.staff.bean.GetFloorListByNeighborIn;
import com.zalrivo.jawy.staff.bean.GetFloorListByNeighborOut;
import com.zalrivo.jawy.staff.bean.GetJobListOut;
import com.zalrivo.jawy.staff.utils.LogUtils;

public class StaffLoginRegDao {

    /**
     * 登陆接口
     */
    public NetResponse login(EmployeeLoginIn in) {
        RequestParams requestParams = new RequestParams();
        // Func code 2003 is the login call; EmployeeLoginOut is given as the result class.
        requestParams.setFunc("2003");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, EmployeeLoginOut.class);
    }

    public NetResponse staffRegisterOneStep(EmployeeRegIn in) {
        RequestParams requestParams = new RequestParams();
        // Registration is split across the func codes 2002_01 and 2002_02; both send an
        // EmployeeRegIn and expect an EmployeeRegOut, so one bean type serves both steps.
        requestParams.setFunc("2002_01");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, EmployeeRegOut.class);
    }

    public NetResponse staffRegisterTwoStep(EmployeeRegIn in) {
        RequestParams requestParams = new RequestParams();
        requestParams.setFunc("2002_02");
        LogUtils.e("===userId:" + GlobalData.staffUserId);
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, EmployeeRegOut.class);
    }

    /**
     * ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
     * 注册页面请求
     * ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊
     */
    public NetResponse getJobList() {
        RequestParams requestParams = new RequestParams();
        // No params are set for the job list; only the func code and the user go out.
        requestParams.setFunc("2004");
        requestParams.setUser(GlobalData.staffUserId);
        return YoniClient.getInstance().request(requestParams, GetJobListOut.class);
    }

    public NetResponse getNeighborList() {
        RequestParams requestParams = new RequestParams();
        // Reuses GetNeighborListOut from the shared bean package, as getNeighborListByUserId does.
        requestParams.setFunc("103");
        requestParams.setUser(GlobalData.staffUserId);
        return YoniClient.getInstance().request(requestParams, GetNeighborListOut.class);
    }

    public NetResponse getNeighborListByUserId() {
        RequestParams requestParams = new RequestParams();
        EmGetNeighborsByUserIdIn in = new EmGetNeighborsByUserIdIn();
        LogUtils.e("====uid:" + GlobalData.staffUserId);
        // A null or empty user id is sent as 0 instead of failing, while a non-numeric id makes
        // Integer.parseInt throw NumberFormatException out of this method. For example,
        // staffUserId "15" sends userId 15 and "" sends 0.
        if (!TextUtils.isEmpty(GlobalData.staffUserId)) {
            in.setUserId(Integer.parseInt(GlobalData.staffUserId));
        } else {
            in.setUserId(0);
        }
        requestParams.setParams(in);
        requestParams.setFunc("2006");
        requestParams.setUser(GlobalData.staffUserId);
        return YoniClient.getInstance().request(requestParams, GetNeighborListOut.class);

    }

    public NetResponse getFloorListByNeighbor(GetFloorListByNeighborIn in) {
        RequestParams requestParams = new RequestParams();
        requestParams.setFunc("2005");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, GetFloorListByNeighborOut.class);
    }
}
