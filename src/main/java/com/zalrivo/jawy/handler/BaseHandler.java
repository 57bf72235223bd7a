/*
 * Gives subclasses a two-step pattern: runBack starts a new thread per call for the request, and
 * runFront posts the follow-up to this Handler's Looper.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;
import android.os.Handler;

/**
 * Handler 父类
 */
public abstract class BaseHandler extends Handler {

	protected Context context;

	public BaseHandler() {

	}

	public BaseHandler(Context context) {

		this.context = context;
	}

	protected void runBack(Runnable runnable) {

		new Thread(runnable).start();
	}

	protected void runFront(Runnable runnable) {

		post(runnable);
	}
}
