/*
 * Issues the payment server calls, using the same pattern as the other DAOs. Each method fills
 * RequestParams with a string function code, GlobalData.userId and the given bean, then returns
 * YoniClient's NetResponse. There are three charge kinds: the plain one, the one marked 暖气, and
 * electric. Each kind has a WeChat and an Alipay creation call, plus a matching check call per
 * channel. Creation calls read replies into UnifiedorderResult (WeChat) or UploadAliPayInfoOut
 * (Alipay). Check calls read a Boolean.
 */
package com.zalrivo.jawy.dao;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.RequestParams;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.bean.CheckAliPayInfoIn;
import com.zalrivo.jawy.bean.CheckPayInfoIn;
import com.zalrivo.jawy.bean.GetCheckElectricIn;
import com.zalrivo.jawy.bean.UnifiedorderResult;
import com.zalrivo.jawy.bean.UploadAliPayInfoIn;
import com.zalrivo.jawy.bean.UploadAliPayInfoOut;
import com.zalrivo.jawy.bean.UploadPayElectricInfoIn;
import com.zalrivo.jawy.bean.UploadPayInfoIn;

public class WuYeDao {

	/**
	 * The Context is not stored, and instances carry no state.
	 */
	public WuYeDao(Context context) {
	}

	/**
	 * 微信支付
	 */
	public NetResponse wxPay(UploadPayInfoIn uploadPayInfoIn){
		RequestParams params = new RequestParams();
		params.setFunc("410_1");
		params.setUser(GlobalData.userId);
		params.setParams(uploadPayInfoIn);
		return YoniClient.getInstance().request(params, UnifiedorderResult.class);
	}
	
	/**
	 * AliPay支付
	 */
	public NetResponse aLiPay(UploadAliPayInfoIn uploadAliPayInfoIn){
		RequestParams params = new RequestParams();
		params.setFunc("411_1");
		params.setUser(GlobalData.userId);
		params.setParams(uploadAliPayInfoIn);
		return YoniClient.getInstance().request(params, UploadAliPayInfoOut.class);
	}
	
	/**
	 * 微信暖气支付
	 */
	public NetResponse wxNuanPay(UploadPayInfoIn uploadPayInfoIn){
		RequestParams params = new RequestParams();
		params.setFunc("414");
		params.setUser(GlobalData.userId);
		params.setParams(uploadPayInfoIn);
		return YoniClient.getInstance().request(params, UnifiedorderResult.class);
	}
	
	/**
	 * AliPay暖气支付
	 */
	public NetResponse aLiNuanPay(UploadAliPayInfoIn uploadAliPayInfoIn){
		RequestParams params = new RequestParams();
		params.setFunc("415");
		params.setUser(GlobalData.userId);
		params.setParams(uploadAliPayInfoIn);
		return YoniClient.getInstance().request(params, UploadAliPayInfoOut.class);
	}
	/**
	 * 通知后台开放微信端口,成功返回 true,失败返回false
	 * @param checkPayInfoIn
	 */
	public NetResponse orderIdWX(CheckPayInfoIn checkPayInfoIn){
		RequestParams params = new RequestParams();
		params.setFunc("412");
		params.setUser(GlobalData.userId);
		params.setParams(checkPayInfoIn);
		return YoniClient.getInstance().request(params, Boolean.class);
	}
	/**
	 * 通知后台开放支付宝端口,成功返回true,失败返回false
	 * @param checkAliPayInfoIn
	 */
	public NetResponse orderIdAlipay(CheckAliPayInfoIn checkAliPayInfoIn){
		RequestParams params = new RequestParams();
		params.setFunc("413");
		params.setUser(GlobalData.userId);
		params.setParams(checkAliPayInfoIn);
		return YoniClient.getInstance().request(params, Boolean.class);
	}
	/**
	 * 暖气判定WX 成功返回 true,失败返回false
	 * @param checkPayInfoIn
	 */
	public NetResponse orderIdNuanWX(CheckPayInfoIn checkPayInfoIn){
		RequestParams params = new RequestParams();
		params.setFunc("416");
		params.setUser(GlobalData.userId);
		params.setParams(checkPayInfoIn);
		return YoniClient.getInstance().request(params, Boolean.class);
	}
	/**
	 * 暖气判定支付宝,成功返回true,失败返回false
	 * @param checkAliPayInfoIn
	 */
	public NetResponse orderIdNuanAlipay(CheckAliPayInfoIn checkAliPayInfoIn){
		RequestParams params = new RequestParams();
		params.setFunc("417");
		params.setUser(GlobalData.userId);
		params.setParams(checkAliPayInfoIn);
		return YoniClient.getInstance().request(params, Boolean.class);
	}
	
	
	/**
	 * 电费支付WX
	 * @param uploadPayElectricInfoIn
	 */
	public NetResponse uploadElectricWxInfo(UploadPayElectricInfoIn uploadPayElectricInfoIn){
		RequestParams params = new RequestParams();
		params.setFunc("422");
		params.setUser(GlobalData.userId);
		params.setParams(uploadPayElectricInfoIn);
		return YoniClient.getInstance().request(params, UnifiedorderResult.class);
	}
	/**
	 * 电费支付ALI
	 * @param uploadPayElectricInfoIn
	 */
	public NetResponse uploadElectricAlInfo(UploadPayElectricInfoIn uploadPayElectricInfoIn){
		RequestParams params = new RequestParams();
		params.setFunc("423");
		params.setUser(GlobalData.userId);
		params.setParams(uploadPayElectricInfoIn);
		return YoniClient.getInstance().request(params, UploadAliPayInfoOut.class);
	}
	/**
	 * 通知后台开放微信端口  电费支付,成功返回true,失败返回false
	 * @param getCheckElectricIn
	 */
	public NetResponse orderIdElectWX(GetCheckElectricIn getCheckElectricIn){
		RequestParams params = new RequestParams();
		params.setFunc("425");
		params.setUser(GlobalData.userId);
		params.setParams(getCheckElectricIn);
		return YoniClient.getInstance().request(params, Boolean.class);
	}

	/**
	 * 通知后台开放支付宝端口 电费支付 ,成功返回true,失败返回false
	 * @param getCheckElectricIn
	 */
	public NetResponse orderIdElectAlipay(GetCheckElectricIn getCheckElectricIn){
		RequestParams params = new RequestParams();
		params.setFunc("424");
		params.setUser(GlobalData.userId);
		params.setParams(getCheckElectricIn);
		return YoniClient.getInstance().request(params, Boolean.class);
	}
	
}
