/*
 * Deletes an appointment order through MainDao on a background thread. The outcome and the
 * server's message are reported back to the context that created the handler.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.DelHelperOrderIn;
import com.zalrivo.jawy.bean.GetActiveListOut;
import com.zalrivo.jawy.dao.MainDao;

public class DeleteAppointmentHandler extends BaseHandler {

	private MainDao mainDao;
	private IDelAppoint appointment;

	public DeleteAppointmentHandler(Context context) {

		mainDao = new MainDao(context);
		// The context must implement IDelAppoint, or this cast throws ClassCastException during
		// construction. That same object then receives delBack on this Handler's thread.
		this.appointment = (IDelAppoint) context;
	}

	public void delAppointment(final DelHelperOrderIn delHelperOrderIn) {

		runBack(new Runnable() {

			@Override
			public void run() {

				NetResponse delAppointResponse = mainDao.delAppointment(delHelperOrderIn);
				final boolean success = delAppointResponse.getCode() == 0;
				final String message = delAppointResponse.getMessage();
				final GetActiveListOut result = (GetActiveListOut) delAppointResponse.getResult();

				runFront(new Runnable() {
					@Override
					public void run() {
						// delBack fires on both outcomes with the server message, so the caller
						// hears back exactly once per delAppointment call.
						if (success) {

							appointment.delBack(true, message);

						} else {

							appointment.delBack(false, message);

						}

					}
				});

			}
		});

	}

	// 回调
	public interface IDelAppoint {

		public void delBack(boolean success, String message);
	}
}
