/*
 * Calls MainDao.init with a default-constructed InitParams and reports the response to an
 * InitCallback. onInit does the DAO call inside runBack. It forwards success, message and the cast
 * InitResult through runFront in one unconditional call.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.InitParams;
import com.zalrivo.jawy.bean.InitResult;
import com.zalrivo.jawy.dao.MainDao;

public class ResourceHandler extends BaseHandler {
	private InitCallback callback;
	private MainDao mainDao;
	
	public ResourceHandler(Context context, InitCallback callback) {
		// Unlike the other handlers here, this one passes the Context on to the BaseHandler
		// constructor.
		super(context);
		mainDao = new MainDao(context);
		this.callback = callback;
		
	}
	
	public interface InitCallback{
		void onInitCompleted(boolean success,String message,InitResult result);
	}
	
	public void onInit(){
		runBack(new Runnable() {
			@Override
			public void run() {
				// A new InitParams is made on each call, so onInit takes no arguments and sends no
				// caller data.
				InitParams initParams = new InitParams();
				final NetResponse nr = mainDao.init(initParams);

				final boolean success = (nr.getCode() == 0);
				final String message = nr.getMessage();
				final InitResult result = (InitResult)nr.getResult();
				runFront(new Runnable() {
					@Override
					public void run() {
						// The listener gets every response; it has to check success and handle a
						// null result itself.
						callback.onInitCompleted(success,message,result);
					}
				});
			}
		});
	}
}
