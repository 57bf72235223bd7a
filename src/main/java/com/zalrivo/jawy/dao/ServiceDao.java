/*
 * Wraps a set of server functions, each picked by a string function code, with one method per
 * function. Every method follows the same steps. It builds a fresh RequestParams, sets the code
 * and the current GlobalData.userId, attaches the input bean if there is one, and hands everything
 * to the YoniClient singleton along with the class the reply should be read into. The class holds
 * no state. GlobalData.userId is read on every call, so a change to it takes effect on the next
 * request. The NetResponse comes straight back to the caller, which checks its code and reads its
 * result.
 */
package com.zalrivo.jawy.dao;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.RequestParams;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.bean.BannerBean;
import com.zalrivo.jawy.bean.GetActiveListOut;
import com.zalrivo.jawy.bean.GetFarmOut;
import com.zalrivo.jawy.bean.GetGPBeanIn;
import com.zalrivo.jawy.bean.GetGPBeanOut;
import com.zalrivo.jawy.bean.GetGPHistoryIn;
import com.zalrivo.jawy.bean.GetGPHistoryOut;
import com.zalrivo.jawy.bean.GetGroupPurchaseIn;
import com.zalrivo.jawy.bean.GetGroupPurchaseOutNew;
import com.zalrivo.jawy.bean.GetHomePageIn;
import com.zalrivo.jawy.bean.GetHomePageOut;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.bean.GetPhoneListOut;
import com.zalrivo.jawy.bean.GetServiceFunctionOut;
import com.zalrivo.jawy.bean.GetSupplyListIn;
import com.zalrivo.jawy.bean.GetSupplyListOut;
import com.zalrivo.jawy.bean.MarryBean;
import com.zalrivo.jawy.bean.MarryConfigBean;
import com.zalrivo.jawy.bean.UploadActiveJoinIn;
import com.zalrivo.jawy.bean.UploadGPRefundIn;
import com.zalrivo.jawy.bean.UploadHelpEvaluateIn;
import com.zalrivo.jawy.bean.UploadSupplyIn;
import com.zalrivo.jawy.bean.UploadSupplyReplyIn;

public class ServiceDao {
	
	/**
	 * The Context argument is not kept and the class has no fields, so every instance behaves the
	 * same.
	 */
	public ServiceDao(Context context) {
	}
	
	/**
	 * Takes no input bean: only the function code and the current user id are sent, and the reply
	 * is read as GetServiceFunctionOut.
	 */
	public NetResponse getServiceList(){
		RequestParams params = new RequestParams();
		params.setFunc("204");
		params.setUser(GlobalData.userId);
		return YoniClient.getInstance().request(params, GetServiceFunctionOut.class);
	}
	
	/**
	 * setParams attaches the input bean for YoniClient to send. GetPhoneListIn is also used as the
	 * input for the group-purchase and activity list calls below.
	 */
	public NetResponse getPhoneList(GetPhoneListIn getPhoneListIn){
		RequestParams params = new RequestParams();
		params.setFunc("200");
		params.setUser(GlobalData.userId);
		params.setParams(getPhoneListIn);
		return YoniClient.getInstance().request(params, GetPhoneListOut.class);
	}
	
	public NetResponse getMarryConfig(){
		RequestParams params = new RequestParams();
		params.setFunc("205");
		params.setUser(GlobalData.userId);
		return YoniClient.getInstance().request(params, MarryConfigBean.class);
	}
	
	/**
	 * Write calls like this one read the reply as boolean.class, the primitive type. WuYeDao's
	 * check calls pass Boolean.class instead.
	 */
	public NetResponse uploadMarryOrder(MarryBean marryBean){
		RequestParams params = new RequestParams();
		params.setFunc("206");
		params.setUser(GlobalData.userId);
		params.setParams(marryBean);
		return YoniClient.getInstance().request(params, boolean.class);
	}
	
	public NetResponse GetFarmOut(){
		RequestParams params = new RequestParams();
		params.setFunc("207");
		params.setUser(GlobalData.userId);
		return YoniClient.getInstance().request(params, GetFarmOut.class);
	}
	/**
	 * Takes the same input type as getActiveListOut and reads the reply into the same
	 * GetActiveListOut class. The two differ only in function code: "111" here and "208" there.
	 */
	public NetResponse getGroupPurchaseOut(GetPhoneListIn getPhoneListIn){
		RequestParams params = new RequestParams();
		params.setFunc("111");
		params.setUser(GlobalData.userId);
		params.setParams(getPhoneListIn);
		return YoniClient.getInstance().request(params, GetActiveListOut.class);
	}
	
	/**
	 * Uses function code "111_1", which is separate from "111" above, and reads the reply into
	 * GetGroupPurchaseOutNew rather than GetActiveListOut.
	 */
	public NetResponse getGroupBuysOut(GetGroupPurchaseIn groupPurchaseIn){
		RequestParams params = new RequestParams();
		params.setFunc("111_1");
		params.setUser(GlobalData.userId);
		params.setParams(groupPurchaseIn);
		return YoniClient.getInstance().request(params, GetGroupPurchaseOutNew.class);
	}
	
	/**
	 * Whatever the parameter name suggests, the input is a GetGPHistoryIn and the reply is read as
	 * GetGPHistoryOut.
	 */
	public NetResponse getPersonalBuysOut(GetGPHistoryIn getPhoneListIn){
		RequestParams params = new RequestParams();
		params.setFunc("530");
		params.setUser(GlobalData.userId);
		params.setParams(getPhoneListIn);
		return YoniClient.getInstance().request(params, GetGPHistoryOut.class);
	}
	
	public NetResponse getActiveListOut(GetPhoneListIn getPhoneListIn){
		RequestParams params = new RequestParams();
		params.setFunc("208");
		params.setUser(GlobalData.userId);
		params.setParams(getPhoneListIn);
		return YoniClient.getInstance().request(params, GetActiveListOut.class);
	}
	
	/**
	 * Takes a GetGPBeanIn despite the parameter name, and reads the reply as GetGPBeanOut.
	 */
	public NetResponse getPersonalBuyDetail(GetGPBeanIn getSupplyDetailIn){
		RequestParams params = new RequestParams();
		params.setFunc("540");
		params.setUser(GlobalData.userId);
		params.setParams(getSupplyDetailIn);
		return YoniClient.getInstance().request(params, GetGPBeanOut.class);
	}
	
	public NetResponse refundPersonalBuy(UploadGPRefundIn getSupplyDetailIn){
		RequestParams params = new RequestParams();
		params.setFunc("550");
		params.setUser(GlobalData.userId);
		params.setParams(getSupplyDetailIn);
		return YoniClient.getInstance().request(params, boolean.class);
	}
	
	public NetResponse uploadActiveJoinIn(UploadActiveJoinIn uploadActiveJoinIn){
		RequestParams params = new RequestParams();
		params.setFunc("209");
		params.setUser(GlobalData.userId);
		params.setParams(uploadActiveJoinIn);
		return YoniClient.getInstance().request(params, boolean.class);
	}
	
	/**
	 * Function codes are plain strings, so forms like "100_1" and "016" are sent with their
	 * underscore and leading zero intact.
	 */
	public NetResponse getSupplyList(GetSupplyListIn getSupplyListIn){
		RequestParams params = new RequestParams();
		params.setFunc("100_1");
		params.setUser(GlobalData.userId);
		params.setParams(getSupplyListIn);
		return YoniClient.getInstance().request(params, GetSupplyListOut.class);
	}
	
	public NetResponse UploadSupplyIn(UploadSupplyIn uploadSupplyIn){
		RequestParams params = new RequestParams();
		params.setFunc("102");
		params.setUser(GlobalData.userId);
		params.setParams(uploadSupplyIn);
		return YoniClient.getInstance().request(params, boolean.class);
	}
	
	/**
	 * The parameter has the same name as its type. Inside this method, UploadSupplyReplyIn
	 * therefore refers to the variable, not the class.
	 */
	public NetResponse comments(UploadSupplyReplyIn UploadSupplyReplyIn){
		RequestParams params = new RequestParams();
		params.setFunc("107");
		params.setUser(GlobalData.userId);
		params.setParams(UploadSupplyReplyIn);
		return YoniClient.getInstance().request(params, boolean.class);
	}
	
	public NetResponse submitEvaluate(UploadHelpEvaluateIn uploadHelpEvaluateIn){
		RequestParams params = new RequestParams();
		params.setFunc("212");
		params.setUser(GlobalData.userId);
		params.setParams(uploadHelpEvaluateIn);
		return YoniClient.getInstance().request(params, boolean.class);
	}
	//获取轮播图
	public NetResponse getBanner(){
		RequestParams params = new RequestParams();
		// Takes no input bean, like getServiceList; the reply is read as BannerBean.
		params.setFunc("016");
		params.setUser(GlobalData.userId);
		return YoniClient.getInstance().request(params, BannerBean.class);
	}
	/**
	 * 获取首页数据
	 */
	public NetResponse getHomeData(GetHomePageIn getHomePageIn){
		RequestParams params = new RequestParams();
		params.setFunc("010_2");
		params.setUser(GlobalData.userId);
		params.setParams(getHomePageIn);
		return YoniClient.getInstance().request(params, GetHomePageOut.class);
	}
}
