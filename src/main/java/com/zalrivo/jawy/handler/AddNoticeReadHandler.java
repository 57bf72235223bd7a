/*
 * Tells the server a notice has been read and reports whether that worked. addNotice calls
 * MainDao.addNoticeRead on a background thread, counts code 0 as success, and posts onRead(true)
 * or onRead(false) back to this Handler's thread. It calls back on failure as well as on success.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.AddNoticeReadIn;
import com.zalrivo.jawy.bean.UrlBean;
import com.zalrivo.jawy.dao.MainDao;

public class AddNoticeReadHandler extends BaseHandler {

	private MainDao mainDao;
	private ReadCallback callback;

	public AddNoticeReadHandler(Context context, ReadCallback callback) {

		// Passes the context to BaseHandler, which stores it in the shared field.
		super(context);
		this.callback = callback;
		mainDao = new MainDao(context);
	}

	public void addNotice(final AddNoticeReadIn addNoticeReadIn) {
		runBack(new Runnable() {
			@Override
			public void run() {

				NetResponse addNoticeReadResponse = mainDao.addNoticeRead(addNoticeReadIn);
				final boolean success = addNoticeReadResponse.getCode() == 0;
				addNoticeReadResponse.getMessage();
				final UrlBean result = (UrlBean) addNoticeReadResponse.getResult();

				runFront(new Runnable() {
					@Override
					public void run() {
						if (success) {

							callback.onRead(true);

						} else {

							callback.onRead(false);

						}

					}
				});

			}
		});

	}

	// 回调
	public interface ReadCallback {

		/**
		 * Declared as a boxed Boolean, but addNotice only ever passes the literals true or false,
		 * never null.
		 */
		public void onRead(Boolean result);
	}

}
