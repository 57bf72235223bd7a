/*
 * Each method makes one server call. It builds a fresh RequestParams and sets a string function
 * code and the current GlobalData.userId. If the method takes an input bean, it attaches it. It
 * then asks the shared YoniClient instance to run the request and decode the reply into the class
 * given. Apart from that static user id and the client singleton, the methods share no state, so
 * this class imposes no call order. The function code alone picks the server operation, and
 * several methods send the same bean type under different codes.
 */
package com.zalrivo.jawy.dao;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.RequestParams;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.bean.AddLookCountIn;
import com.zalrivo.jawy.bean.AddNoticeReadIn;
import com.zalrivo.jawy.bean.CheckMessageIn;
import com.zalrivo.jawy.bean.CheckUpdateIn;
import com.zalrivo.jawy.bean.CheckUpdateOut;
import com.zalrivo.jawy.bean.DelHelperOrderIn;
import com.zalrivo.jawy.bean.ElectCheckIn;
import com.zalrivo.jawy.bean.ElectCheckOut;
import com.zalrivo.jawy.bean.GetElectricInfoIn;
import com.zalrivo.jawy.bean.GetElectricInfoOut;
import com.zalrivo.jawy.bean.GetElectricSetmealOut;
import com.zalrivo.jawy.bean.GetHouseAuditStatusOut;
import com.zalrivo.jawy.bean.GetHouseKeepingOut;
import com.zalrivo.jawy.bean.GetMessageListIn;
import com.zalrivo.jawy.bean.GetMessageListOut;
import com.zalrivo.jawy.bean.GetNoticeOut;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.bean.GetSupplyDetailIn;
import com.zalrivo.jawy.bean.GetSupplyOut;
import com.zalrivo.jawy.bean.GetUserAddressIn;
import com.zalrivo.jawy.bean.GetUserAddressOut;
import com.zalrivo.jawy.bean.InitParams;
import com.zalrivo.jawy.bean.InitResult;
import com.zalrivo.jawy.bean.LaunchBean;
import com.zalrivo.jawy.bean.PayElectricIn;
import com.zalrivo.jawy.bean.PayElectricOut;
import com.zalrivo.jawy.bean.SupplySupportIn;
import com.zalrivo.jawy.bean.UploadSupplyReplyIn;
import com.zalrivo.jawy.bean.UrlBean;
import com.zalrivo.jawy.bean.WebBIlIn;
import com.zalrivo.jawy.bean.WebViewBillOut;

public class MainDao {

    /**
     * The Context argument is neither stored nor used, and the class has no fields, so all
     * instances behave alike.
     */
    public MainDao(Context context) {
    }

    /**
     * Sends code "014" with the same input type as getMsgList but decodes a
     * GetHouseAuditStatusOut. RegistLoginDao.getHouseState builds the identical request.
     */
    public NetResponse getHouseState(GetMessageListIn getMessageListIn) {
        RequestParams params = new RequestParams();
        params.setFunc("014");
        // The user id is read from the static field when the method runs, not captured at
        // construction, so a later change to GlobalData.userId reaches the next request from an
        // existing instance.
        params.setUser(GlobalData.userId);
        params.setParams(getMessageListIn);
        // The class literal tells YoniClient what type to decode the reply into. The NetResponse
        // is returned untouched with no try/catch here, so callers handle the outcome themselves.
        return YoniClient.getInstance().request(params, GetHouseAuditStatusOut.class);
    }

    public NetResponse init(InitParams initParams) {
        RequestParams params = new RequestParams();
        params.setFunc("000");
        params.setUser(GlobalData.userId);
        params.setParams(initParams);
        return YoniClient.getInstance().request(params, InitResult.class);
    }

    public NetResponse checkUpdate(CheckUpdateIn checkUpdateIn) {
        RequestParams params = new RequestParams();
        params.setFunc("006");
        params.setUser(GlobalData.userId);
        params.setParams(checkUpdateIn);
        return YoniClient.getInstance().request(params, CheckUpdateOut.class);
    }

    /**
     * This is one of four methods in this class without a setParams call, along with getHouseKeep,
     * getElectricSetmealInfo and getLacunch. Their requests carry only the code and the user id.
     */
    public NetResponse checkUrl() {
        RequestParams params = new RequestParams();
        // Codes are passed as strings, so "1111", "000" and "1000" are distinct values, and their
        // digit count and leading zeros are part of the value.
        params.setFunc("1111");
        params.setUser(GlobalData.userId);
        return YoniClient.getInstance().request(params, UrlBean.class);
    }

    public NetResponse getMsgList(GetMessageListIn getMessageListIn) {
        RequestParams params = new RequestParams();
        params.setFunc("011");
        params.setUser(GlobalData.userId);
        params.setParams(getMessageListIn);
        return YoniClient.getInstance().request(params, GetMessageListOut.class);
    }

    /**
     * Decodes into the primitive boolean.class, as the other yes/no calls in this class do, while
     * PayDao passes the boxed Boolean.class for its equivalents.
     */
    public NetResponse delAppointment(DelHelperOrderIn delHelperOrderIn) {
        RequestParams params = new RequestParams();
        params.setFunc("211");
        params.setUser(GlobalData.userId);
        params.setParams(delHelperOrderIn);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    /**
     * dynamicThumbUp and dynamicDel take the same SupplySupportIn and decode the same boolean, so
     * only "109" versus "110" separates the two operations. Swapping the literals swaps what the
     * server does.
     */
    public NetResponse dynamicThumbUp(SupplySupportIn supplySupportIn) {
        RequestParams params = new RequestParams();
        params.setFunc("109");
        params.setUser(GlobalData.userId);
        params.setParams(supplySupportIn);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    public NetResponse dynamicDel(SupplySupportIn supplySupportIn) {
        RequestParams params = new RequestParams();
        params.setFunc("110");
        params.setUser(GlobalData.userId);
        params.setParams(supplySupportIn);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    public NetResponse addViews(AddLookCountIn addLookCountIn) {
        RequestParams params = new RequestParams();
        params.setFunc("108");
        params.setUser(GlobalData.userId);
        params.setParams(addLookCountIn);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    /**
     * The suffix is part of the one string "112_1", so trimming it to "112" would send a different
     * code.
     */
    public NetResponse dynamicDetils(GetSupplyDetailIn getSupplyDetailIn) {
        RequestParams params = new RequestParams();
        params.setFunc("112_1");
        params.setUser(GlobalData.userId);
        params.setParams(getSupplyDetailIn);
        return YoniClient.getInstance().request(params, GetSupplyOut.class);
    }

    public NetResponse comments(UploadSupplyReplyIn uploadSupplyReplyIn) {
        RequestParams params = new RequestParams();
        params.setFunc("107");
        params.setUser(GlobalData.userId);
        params.setParams(uploadSupplyReplyIn);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    public NetResponse getHouseKeep() {
        RequestParams params = new RequestParams();
        params.setFunc("214");
        params.setUser(GlobalData.userId);
        return YoniClient.getInstance().request(params, GetHouseKeepingOut.class);
    }

    /**
     * Code "018" with GetUserAddressIn in and GetUserAddressOut out is the same request that
     * MineDao.getUserHouse builds.
     */
    public NetResponse getLivePayRecord(GetUserAddressIn getUserAddressIn) {
        RequestParams params = new RequestParams();
        params.setFunc("018");
        params.setUser(GlobalData.userId);
        params.setParams(getUserAddressIn);
        return YoniClient.getInstance().request(params, GetUserAddressOut.class);
    }

    /**
     * This is the first of two getElectricInfo overloads, and Java picks between them by the
     * static argument type. An ElectCheckIn sends "424" and decodes ElectCheckOut; a
     * GetElectricInfoIn reaches the overload below, which sends "601" and decodes
     * GetElectricInfoOut.
     */
    public NetResponse getElectricInfo(ElectCheckIn elect) {
        RequestParams params = new RequestParams();
        params.setFunc("424");
        params.setUser(GlobalData.userId);
        params.setParams(elect);
        return YoniClient.getInstance().request(params, ElectCheckOut.class);
    }

    public NetResponse getElectricInfo(GetElectricInfoIn getElectricInfoIn) {
        RequestParams params = new RequestParams();
        params.setFunc("601");
        params.setUser(GlobalData.userId);
        params.setParams(getElectricInfoIn);
        return YoniClient.getInstance().request(params, GetElectricInfoOut.class);
    }

    public NetResponse getElectricSetmealInfo() {
        RequestParams params = new RequestParams();
        params.setFunc("421");
        params.setUser(GlobalData.userId);
        return YoniClient.getInstance().request(params, GetElectricSetmealOut.class);
    }

    public NetResponse deleteMsg(CheckMessageIn check) {
        RequestParams params = new RequestParams();
        params.setFunc("015");
        params.setUser(GlobalData.userId);
        params.setParams(check);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    /**
     * The parameter is named index but its type is GetPhoneListIn, the same bean that MineDao's
     * getMyActiviesOut and getMySupplyOut send.
     */
    public NetResponse getNoticeOut(GetPhoneListIn index){
        RequestParams params = new RequestParams();
        params.setFunc("113");
        params.setUser(GlobalData.userId);
        params.setParams(index);
        return YoniClient.getInstance().request(params, GetNoticeOut.class);
    }
    /**
     * Sends an AddNoticeReadIn under "115" and gets back only a boolean, where getNoticeOut above
     * decodes a GetNoticeOut.
     */
    public NetResponse addNoticeRead(AddNoticeReadIn index){
        RequestParams params = new RequestParams();
        params.setFunc("115");
        params.setUser(GlobalData.userId);
        params.setParams(index);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    public NetResponse getLacunch() {
        RequestParams params = new RequestParams();
        params.setFunc("1000");
        params.setUser(GlobalData.userId);
        return YoniClient.getInstance().request(params, LaunchBean.class);
    }

    public NetResponse webBill(WebBIlIn i){
        RequestParams params = new RequestParams();
        params.setFunc("510");
        params.setUser(GlobalData.userId);
        params.setParams(i);
        return YoniClient.getInstance().request(params, WebViewBillOut.class);
    }

    /**
     * Shares a name stem with getLivePayRecord but sends code "602" with a PayElectricIn and
     * decodes PayElectricOut, so the two are not interchangeable.
     */
    public NetResponse getLivePayRecord2(PayElectricIn payElectricIn) {
        RequestParams params = new RequestParams();
        params.setFunc("602");
        params.setUser(GlobalData.userId);
        params.setParams(payElectricIn);
        return YoniClient.getInstance().request(params, PayElectricOut.class);
    }
}
