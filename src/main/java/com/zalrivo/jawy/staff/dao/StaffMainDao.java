/*
 * Builds and sends the staff home-page requests: init, work-order overview and list, messages,
 * user info, worker list, audit and status, work-order detail and action, history, sign-in and
 * batch message delete. Every method follows one pattern: a new RequestParams, a func code, the
 * user from GlobalData.staffUserId read at call time, the input bean as params, then the request
 * through YoniClient's shared instance with the expected result class. The DAO keeps no fields, so
 * calls share nothing except GlobalData and the client instance. Calls that pass Object.class get
 * back a result with no bean type of its own.
 */
package com.zalrivo.jawy.staff.dao;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.RequestParams;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.bean.UserSignIn;
import com.zalrivo.jawy.staff.bean.DeleteNotice;
import com.zalrivo.jawy.staff.bean.EmGetSupplyListOut;
import com.zalrivo.jawy.staff.bean.EmployeeInitIn;
import com.zalrivo.jawy.staff.bean.EmployeeInitOut;
import com.zalrivo.jawy.staff.bean.EmployeeRegIn;
import com.zalrivo.jawy.staff.bean.GetItemsGroupIn;
import com.zalrivo.jawy.staff.bean.GetItemsGroupOut;
import com.zalrivo.jawy.staff.bean.GetNoticeIn;
import com.zalrivo.jawy.staff.bean.GetNoticeOut;
import com.zalrivo.jawy.staff.bean.GetPushNewsOut;
import com.zalrivo.jawy.staff.bean.GetSupplyListIn;
import com.zalrivo.jawy.staff.bean.GetUserInfoIn;
import com.zalrivo.jawy.staff.bean.GetUserInfoOut;
import com.zalrivo.jawy.staff.bean.GetWorkRecordIn;
import com.zalrivo.jawy.staff.bean.GetWorkRecordOut;
import com.zalrivo.jawy.staff.bean.GetWorkRecordsIn;
import com.zalrivo.jawy.staff.bean.GetWorkRecordsOut;
import com.zalrivo.jawy.staff.bean.GetWorkersIn;
import com.zalrivo.jawy.staff.bean.GetWorkersOut;
import com.zalrivo.jawy.staff.bean.SubmitSupplyIn;
import com.zalrivo.jawy.staff.bean.UserAuditIn;

public class StaffMainDao {

    /*员工首页信息初始化  2001*/
    public NetResponse init(EmployeeInitIn in) {
        RequestParams requestParams = new RequestParams();
        // EmployeeInitOut is the result class; it carries the forbid flag and the resource service
        // URL.
        requestParams.setFunc("2001");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, EmployeeInitOut.class);
    }

    /*获取工单概况      2007*/
    public NetResponse getItemsGroup(GetItemsGroupIn in){
        RequestParams requestParams = new RequestParams();
        requestParams.setFunc("2007");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        // GetItemsGroupOut is the result class, and its four counts come back as Object values.
        return YoniClient.getInstance().request(requestParams, GetItemsGroupOut.class);
    }

    /**
     * 获取工单列表  2009
     */
    public NetResponse getSupplyList(GetSupplyListIn in){
        RequestParams requestParams = new RequestParams();
        requestParams.setFunc("2009");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        // EmGetSupplyListOut is the result class: supply entries plus per-category counts that may
        // be null.
        return YoniClient.getInstance().request(requestParams, EmGetSupplyListOut.class);
    }

    /*新消息  2013*/
    public NetResponse getNoticeList(GetNoticeIn in){
        RequestParams requestParams = new RequestParams();
        // Requests 2013 and 2008 both take a GetNoticeIn but expect different result classes:
        // GetNoticeOut with VWNotice entries here, and GetPushNewsOut with SupplyPushLogBean
        // entries in getHomeNoticeList.
        requestParams.setFunc("2013");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, GetNoticeOut.class);
    }

    /*消息列表  2008*/
    public NetResponse getHomeNoticeList(GetNoticeIn in){
        RequestParams requestParams = new RequestParams();
        requestParams.setFunc("2008");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, GetPushNewsOut.class);
    }

    /*获取个人信息*/
    public NetResponse getUserInfo(GetUserInfoIn in){
        RequestParams requestParams = new RequestParams();
        requestParams.setFunc("2015");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, GetUserInfoOut.class);
    }

    public NetResponse uploadUserInfo(EmployeeRegIn in){
        RequestParams requestParams = new RequestParams();
        // Func 2016 reuses EmployeeRegIn, the same type the two registration steps in
        // StaffLoginRegDao send; the reply is typed only as Object.
        requestParams.setFunc("2016");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, Object.class);
    }

    //2010 获取员工列表
    public NetResponse getWorksList(GetWorkersIn in){
        RequestParams requestParams = new RequestParams();
        requestParams.setFunc("2010");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, GetWorkersOut.class);
    }

    /*2012 用户审核*/
    public NetResponse userAudit(UserAuditIn in){
        RequestParams requestParams = new RequestParams();
        // Requests 2012 and 2012_1 send the same UserAuditIn type; only the func code tells the
        // server whether this is an audit or a status change.
        requestParams.setFunc("2012");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, Object.class);
    }

    /*2012_1 员工状态修改接口，该接口可进行加锁、解锁修改*/
    public NetResponse userStatusUpdate(UserAuditIn in){
        RequestParams requestParams = new RequestParams();
        requestParams.setFunc("2012_1");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, Object.class);
    }

    /*获取工单任务详情   2018*/
    public NetResponse getSupplyDetail(GetWorkRecordIn in){
        RequestParams requestParams = new RequestParams();
        // Takes a GetWorkRecordIn, which carries only the supply id, and expects a single
        // GetWorkRecordOut.
        requestParams.setFunc("2018");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, GetWorkRecordOut.class);
    }

    /*进行工单任务操作   2019*/
    public NetResponse submitSupply(SubmitSupplyIn in){
        RequestParams requestParams = new RequestParams();
        // Sends a SubmitSupplyIn and types the reply only as Object, so none of its fields are
        // typed here.
        requestParams.setFunc("2019");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, Object.class);
    }

    /*获取历史消息   2017*/
    public NetResponse getWorkRecordList(GetWorkRecordsIn in){
        RequestParams requestParams = new RequestParams();
        requestParams.setFunc("2017");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        // The reply wraps a list of GetWorkRecordOut, the same type that getSupplyDetail returns
        // singly.
        return YoniClient.getInstance().request(requestParams, GetWorkRecordsOut.class);
    }

    public NetResponse userSign(UserSignIn in){
        RequestParams requestParams = new RequestParams();
        // Func 2011 sends a UserSignIn from the shared bean package; the reply is typed only as
        // Object.
        requestParams.setFunc("2011");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(in);
        return YoniClient.getInstance().request(requestParams, Object.class);
    }

    public NetResponse deleteNotice(DeleteNotice notice){
        RequestParams requestParams = new RequestParams();
        // Sends the DeleteNotice bean, whose noticeId string may hold several comma-separated ids,
        // so one request can remove many messages under the given neighborId.
        requestParams.setFunc("2008_1");
        requestParams.setUser(GlobalData.staffUserId);
        requestParams.setParams(notice);
        return YoniClient.getInstance().request(requestParams, Object.class);
    }
}
