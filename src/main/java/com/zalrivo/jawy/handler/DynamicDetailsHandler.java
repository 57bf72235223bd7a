/*
 * Supports a detail view for one posted item. Through MainDao it fetches the item, increases its
 * view count and posts comments, each on its own background thread. The context passed in must
 * implement IDynamicDetailsBack, which receives the results on this Handler's thread. Response
 * code 0 counts as success throughout.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.AddLookCountIn;
import com.zalrivo.jawy.bean.GetSupplyDetailIn;
import com.zalrivo.jawy.bean.GetSupplyListOut;
import com.zalrivo.jawy.bean.GetSupplyOut;
import com.zalrivo.jawy.bean.UploadSupplyReplyIn;
import com.zalrivo.jawy.dao.MainDao;

public class DynamicDetailsHandler extends BaseHandler {

	private MainDao mainDao;
	private IDynamicDetailsBack back;

	public DynamicDetailsHandler(Context context) {

		mainDao = new MainDao(context);
		// Throws ClassCastException during construction if the context does not implement
		// IDynamicDetailsBack.
		back = (IDynamicDetailsBack)context;
	}

	/**
	 * 增加浏览数
	 */
	public void addViews(final AddLookCountIn params) {
		runBack(new Runnable() {

			@Override
			public void run() {

				// No IDynamicDetailsBack method is called for this request, whatever the outcome.
				NetResponse addViewsResponse = mainDao.addViews(params);
				boolean success = addViewsResponse.getCode() == 0;
				addViewsResponse.getMessage();

				if (success) {

					runFront(new Runnable() {
						@Override
						public void run() {
						}
					});

				}

			}
		});

	}

	/**
	 * 获取动态详情
	 */
	public void dynamicDetils(final GetSupplyDetailIn params) {
		runBack(new Runnable() {

			@Override
			public void run() {

				NetResponse dynamicDetilsResponse = mainDao.dynamicDetils(params);
				final boolean success = dynamicDetilsResponse.getCode() == 0;
				final GetSupplyOut getSupplyOut = (GetSupplyOut) dynamicDetilsResponse.getResult();
				final String message = dynamicDetilsResponse.getMessage();

				// dynamicDetilsBack is only reached when the code is 0. It is therefore always
				// called with true, and a failed fetch produces no callback.
				if (success) {

					runFront(new Runnable() {
						@Override
						public void run() {
							if (success) {

								back.dynamicDetilsBack(true, getSupplyOut, message);

							} else {

								back.dynamicDetilsBack(false, getSupplyOut, message);

							}

						}
					});

				}

			}
		});

	}

	/**
	 * 点评咨询
	 */
	public void comments(final UploadSupplyReplyIn uploadSupplyReplyIn) {
		runBack(new Runnable() {

			@Override
			public void run() {

				NetResponse commentsResponse = mainDao.comments(uploadSupplyReplyIn);
				final boolean success = commentsResponse.getCode() == 0;
				final String message = commentsResponse.getMessage();
				final GetSupplyListOut result = (GetSupplyListOut) commentsResponse.getResult();

				// onComments fires on both outcomes and carries the server message, so the screen
				// can show why a comment was rejected.
				runFront(new Runnable() {
					@Override
					public void run() {
						if (success) {

							back.onComments(true,message);

						} else {

							back.onComments(false,message);

						}

					}
				});

			}
		});

	}


	// 回调
	public interface IDynamicDetailsBack {

		public void dynamicDetilsBack(boolean success, GetSupplyOut result, String message);

		public void callback(boolean success, String message);

		public void onComments(boolean success, String message);
	}

}
