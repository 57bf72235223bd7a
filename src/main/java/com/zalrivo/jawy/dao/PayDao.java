/*
 * Each method wraps its input bean in a fresh RequestParams with a fixed function code and the
 * static GlobalData.userId, then returns YoniClient's response decoded into the named class. Every
 * method here takes an input bean, so every request carries params. Decode types group the
 * methods: wxPay and wxGroupBuyPay both expect UnifiedorderResult, aLiPay and alGroupBuyPay both
 * expect UploadAliPayInfoOut, and five methods expect Boolean. Beyond the user id and the client
 * singleton, the methods share no state.
 */
package com.zalrivo.jawy.dao;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.RequestParams;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.bean.BindPhoneIn;
import com.zalrivo.jawy.bean.BindPhoneOut;
import com.zalrivo.jawy.bean.CheckAliPayInfoIn;
import com.zalrivo.jawy.bean.CheckGPAliIn;
import com.zalrivo.jawy.bean.CheckGPIn;
import com.zalrivo.jawy.bean.CheckPayInfoIn;
import com.zalrivo.jawy.bean.GetActivityJoinCostIn;
import com.zalrivo.jawy.bean.GetActivityJoinCostOut;
import com.zalrivo.jawy.bean.GetChargeIn;
import com.zalrivo.jawy.bean.GetChargeListIn;
import com.zalrivo.jawy.bean.GetChargeOut;
import com.zalrivo.jawy.bean.GetChargedListIn;
import com.zalrivo.jawy.bean.GetChargedListIn2;
import com.zalrivo.jawy.bean.GetChargedListOut2;
import com.zalrivo.jawy.bean.GetHeatChargeListIn;
import com.zalrivo.jawy.bean.GetHeatChargeOut;
import com.zalrivo.jawy.bean.GetHeatChargedListOut;
import com.zalrivo.jawy.bean.GetNewChargeBeansOut;
import com.zalrivo.jawy.bean.UnifiedorderResult;
import com.zalrivo.jawy.bean.UploadAliGroupPurchaseIn;
import com.zalrivo.jawy.bean.UploadAliPayInfoIn;
import com.zalrivo.jawy.bean.UploadAliPayInfoOut;
import com.zalrivo.jawy.bean.UploadGroupPurchaseIn;
import com.zalrivo.jawy.bean.UploadPayInfoIn;
import com.zalrivo.jawy.bean.UploadRefundApplyIn;

public class PayDao {

    /**
     * The class has no fields, and the Context parameter is dropped.
     */
    public PayDao(Context context) {
    }

    /**
     * Wx Pay Info.
     *
     * @param uploadPayInfoIn Wx Pay Info.
     * @return Wx Pay Info.
     */
    public NetResponse wxPay(UploadPayInfoIn uploadPayInfoIn) {
        RequestParams params = new RequestParams();
        params.setFunc("400");
        // The user id is read from GlobalData when the method runs, so a request made after the id
        // changes carries the new id.
        params.setUser(GlobalData.userId);
        params.setParams(uploadPayInfoIn);
        // Decodes into UnifiedorderResult, the class wxGroupBuyPay also uses, so both hand callers
        // the same reply shape.
        return YoniClient.getInstance().request(params, UnifiedorderResult.class);
    }

    /**
     * Alipay info
     *
     * @param uploadAliPayInfoIn Upload Alipay info.
     * @return Alipay info
     */
    public NetResponse aLiPay(UploadAliPayInfoIn uploadAliPayInfoIn) {
        RequestParams params = new RequestParams();
        params.setFunc("401");
        params.setUser(GlobalData.userId);
        params.setParams(uploadAliPayInfoIn);
        return YoniClient.getInstance().request(params, UploadAliPayInfoOut.class);
    }

    /**
     * Bind Phone.
     *
     * @param bindPhoneIn Bind Phone.
     * @return Bind Phone.
     */
    public NetResponse bingPhone(BindPhoneIn bindPhoneIn) {
        RequestParams params = new RequestParams();
        // Grouped with the payment calls but uses code "114" and decodes a BindPhoneOut rather
        // than a payment result class.
        params.setFunc("114");
        params.setUser(GlobalData.userId);
        params.setParams(bindPhoneIn);
        return YoniClient.getInstance().request(params, BindPhoneOut.class);
    }

    /**
     * Wx Pay result.
     *
     * @param checkPayInfoIn Wx Pay result
     * @return Wx Pay result.
     */
    public NetResponse orderId(CheckPayInfoIn checkPayInfoIn) {
        RequestParams params = new RequestParams();
        // The suffix is part of the string "402_1". The other Boolean checks use bare codes:
        // "403", "404", "522" and "523".
        params.setFunc("402_1");
        params.setUser(GlobalData.userId);
        params.setParams(checkPayInfoIn);
        // The boxed Boolean.class is passed here and in four other methods of this class, where
        // MainDao, MineDao and RegistLoginDao pass the primitive boolean.class. How each is
        // decoded is up to YoniClient.
        return YoniClient.getInstance().request(params, Boolean.class);
    }

    /**
     * AilPay Result.
     *
     * @param checkAliPayInfoIn Alipay Result.
     * @return AilPay Result.
     */
    public NetResponse orderIdAlipay(CheckAliPayInfoIn checkAliPayInfoIn) {
        RequestParams params = new RequestParams();
        params.setFunc("403");
        params.setUser(GlobalData.userId);
        params.setParams(checkAliPayInfoIn);
        return YoniClient.getInstance().request(params, Boolean.class);
    }

    /**
     * Get Property.
     *
     * @param getHomePageInBeans Get Property.
     * @return Property.
     */
    public NetResponse tenement(GetChargeListIn getHomePageInBeans) {
        RequestParams params = new RequestParams();
        // "501_1_1" is a single string with two suffixes. The bean sent is a GetChargeListIn, and
        // the reply decodes as GetNewChargeBeansOut.
        params.setFunc("501_1_1");
        params.setUser(GlobalData.userId);
        params.setParams(getHomePageInBeans);
        return YoniClient.getInstance().request(params, GetNewChargeBeansOut.class);
    }

    /**
     * HEAT.
     * @param getHomePageInBeans Heat.
     * @return Heat.
     */
    public NetResponse nuanqi(GetHeatChargeListIn getHomePageInBeans) {
        RequestParams params = new RequestParams();
        // Sends a GetHeatChargeListIn under "503". feesNuanRecord below sends "504" and decodes
        // GetHeatChargedListOut.
        params.setFunc("503");
        params.setUser(GlobalData.userId);
        params.setParams(getHomePageInBeans);
        return YoniClient.getInstance().request(params, GetHeatChargeOut.class);
    }

    /**
     * Water
     *
     * @param getHomePageInBeans Water
     * @return Water.
     */
    public NetResponse water(GetChargeIn getHomePageInBeans) {
        RequestParams params = new RequestParams();
        // Code "500" takes a GetChargeIn and decodes a GetChargeOut. This is a different bean pair
        // from the GetChargeListIn that tenement sends.
        params.setFunc("500");
        params.setUser(GlobalData.userId);
        params.setParams(getHomePageInBeans);
        return YoniClient.getInstance().request(params, GetChargeOut.class);
    }

    /**
     * My Activity cost.
     *
     * @param getActivityJoinCostIn My Activity cost.
     * @return My Activity cost.
     */
    public NetResponse myActivity(GetActivityJoinCostIn getActivityJoinCostIn) {
        RequestParams params = new RequestParams();
        params.setFunc("303");
        params.setUser(GlobalData.userId);
        params.setParams(getActivityJoinCostIn);
        return YoniClient.getInstance().request(params, GetActivityJoinCostOut.class);
    }

    /**
     * Refund apply.
     *
     * @param uploadRefundApplyIn Refund apply.
     * @return Refund apply.
     */
    public NetResponse reject(UploadRefundApplyIn uploadRefundApplyIn) {
        RequestParams params = new RequestParams();
        params.setFunc("404");
        params.setUser(GlobalData.userId);
        params.setParams(uploadRefundApplyIn);
        // Only a Boolean comes back for "404", so no data from the UploadRefundApplyIn is returned
        // to the caller in this reply type.
        return YoniClient.getInstance().request(params, Boolean.class);
    }

    /**
     * Property Fees.
     *
     * @param propertyIn Property Fees.
     * @return Property Fees.
     */
    public NetResponse feesRecord(GetChargedListIn2 propertyIn) {
        RequestParams params = new RequestParams();
        // feesRecord takes GetChargedListIn2 while feesNuanRecord takes GetChargedListIn. The "2"
        // recurs in the code "502_2" and the decode class GetChargedListOut2.
        params.setFunc("502_2");
        params.setUser(GlobalData.userId);
        params.setParams(propertyIn);
        return YoniClient.getInstance().request(params, GetChargedListOut2.class);
    }

    /**
     * Heat Fees.
     *
     * @param heatIn Get Fees.
     * @return Heat Fees.
     */
    public NetResponse feesNuanRecord(GetChargedListIn heatIn) {
        RequestParams params = new RequestParams();
        params.setFunc("504");
        params.setUser(GlobalData.userId);
        params.setParams(heatIn);
        return YoniClient.getInstance().request(params, GetHeatChargedListOut.class);
    }

    /**
     * Group Buy.
     *
     * @param uploadGroupPurchaseIn Group Buy.
     * @return Group Buy.
     */
    public NetResponse wxGroupBuyPay(UploadGroupPurchaseIn uploadGroupPurchaseIn) {
        RequestParams params = new RequestParams();
        params.setFunc("520");
        params.setUser(GlobalData.userId);
        params.setParams(uploadGroupPurchaseIn);
        return YoniClient.getInstance().request(params, UnifiedorderResult.class);
    }

    /**
     * Group Buy.
     *
     * @param uploadGroupPurchaseIn Group Buy.
     * @return Group Buy.
     */
    public NetResponse alGroupBuyPay(UploadAliGroupPurchaseIn uploadGroupPurchaseIn) {
        RequestParams params = new RequestParams();
        // Mirrors wxGroupBuyPay with code "521" and an UploadAliGroupPurchaseIn, and decodes the
        // same UploadAliPayInfoOut as aLiPay.
        params.setFunc("521");
        params.setUser(GlobalData.userId);
        params.setParams(uploadGroupPurchaseIn);
        return YoniClient.getInstance().request(params, UploadAliPayInfoOut.class);
    }

    /**
     * AplipayOrderInfo
     */
    public NetResponse orderIdGroupBuyAlipay(CheckGPAliIn checkAliPayInfoIn){
        RequestParams params = new RequestParams();
        // "523" is declared before "522", but the code strings decide which server function runs,
        // not declaration order.
        params.setFunc("523");
        params.setUser(GlobalData.userId);
        params.setParams(checkAliPayInfoIn);
        return YoniClient.getInstance().request(params,Boolean.class);
    }

    /**
     * WxpayOrderInfo
     */
    public NetResponse orderIdGroupBuyWxPay(CheckGPIn checkPayInfoIn){
        RequestParams params = new RequestParams();
        params.setFunc("522");
        params.setUser(GlobalData.userId);
        params.setParams(checkPayInfoIn);
        return YoniClient.getInstance().request(params,Boolean.class);
    }

}
