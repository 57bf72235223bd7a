/*
 * Runs house-related MineDao requests off the UI thread and reports the results through the
 * IAddHouseCallback given at construction. Each public method starts a new thread with runBack and
 * makes one DAO call there, counting response code 0 as success. It then uses runFront to deliver
 * the result on the thread whose Looper this Handler is bound to. The list-fetching methods call
 * back only on success, so a failed request triggers no callback. addHouse and modifyHouse always
 * call addHouseBack, passing true or false.
 */
package com.zalrivo.jawy.handler;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.jawy.bean.GetNeighborListOut;
import com.zalrivo.jawy.bean.GetUserAddressIn;
import com.zalrivo.jawy.bean.GetUserAddressOut;
import com.zalrivo.jawy.bean.UserAddressBean;
import com.zalrivo.jawy.dao.MineDao;

/**
 * 添加房屋Handler
 */
public class AddHouseHandler extends BaseHandler {

	private Context context;
	private MineDao mineDao;
	// 接口对象
	private IAddHouseCallback callback;

	/**
	 * Calls BaseHandler's no-argument constructor, so this Handler is bound to the Looper of the
	 * constructing thread, and the callbacks run there.
	 */
	public AddHouseHandler(Context context, IAddHouseCallback callback) {
		
		mineDao = new MineDao(context);
		this.callback = callback;
	}

	/**
	 * 获取房屋列表
	 */
	public void getHouseList() {

		runBack(new Runnable() {

			@Override
			public void run() {
				// The result is cast to GetNeighborListOut only after the success check, so a
				// failed response's result is never touched.
				NetResponse getHouseListResponse = mineDao.getHouseList();
				boolean success = getHouseListResponse.getCode() == 0;
				getHouseListResponse.getMessage();

				if (success) {
					final GetNeighborListOut result = (GetNeighborListOut) getHouseListResponse
							.getResult();

					runFront(new Runnable() {
						public void run() {
							callback.onSetHouseBack(true, result);
						}
					});
				}

			}
		});

	}

	public void addHouse(final UserAddressBean userAddressBean) {
		
		runBack(new Runnable() {
			
			@Override
			public void run() {
				
				NetResponse addHouseResponse = mineDao.addHouse(userAddressBean);
				// Declared final so the inner Runnable can read it after the hop back to the
				// Handler's thread.
				final boolean success = addHouseResponse.getCode() == 0;
				addHouseResponse.getMessage();
					
				runFront(new Runnable() {
					@Override
					public void run() {
						if (success) {
							callback.addHouseBack(true);
						}else{
							callback.addHouseBack(false);
						}
					}
				});
				
			}
		});
		
	}
	
	public void getUserHouseList(final GetUserAddressIn getUserAddressIn) {
		
		runBack(new Runnable() {
			
			@Override
			public void run() {
				
				// getSHouseList below differs only in calling getSwitchUserHouse. Both report
				// through onGetHouseBack, so the callback cannot tell which one answered.
				NetResponse getHouseListResponse = mineDao.getUserHouse(getUserAddressIn);
				boolean success = getHouseListResponse.getCode() == 0;
				final GetUserAddressOut getUserAddressOut = (GetUserAddressOut) getHouseListResponse.getResult();
				getHouseListResponse.getMessage();
				
				if (success) {
				
					runFront(new Runnable() {
						
						@Override
						public void run() {
							
							callback.onGetHouseBack(getUserAddressOut);
						}
					});
					
				}
				
			}
		});
		
	}
	
	public void getSHouseList(final GetUserAddressIn getUserAddressIn) {
		
		runBack(new Runnable() {
			
			@Override
			public void run() {
				
				NetResponse getHouseListResponse = mineDao.getSwitchUserHouse(getUserAddressIn);
				boolean success = getHouseListResponse.getCode() == 0;
				final GetUserAddressOut getUserAddressOut = (GetUserAddressOut) getHouseListResponse.getResult();
				getHouseListResponse.getMessage();
				
				if (success) {
					
					runFront(new Runnable() {
						
						@Override
						public void run() {
							
							callback.onGetHouseBack(getUserAddressOut);
						}
					});
					
				}
				
			}
		});
		
	}
	
	/**
	 * 修改房屋信息
	 */
	public void modifyHouse(final UserAddressBean userAddressBean) {
		
		runBack(new Runnable() {
			@Override
			public void run() {
				// The modify result goes through addHouseBack, the same signal addHouse sends. The
				// parsed GetUserAddressOut is not passed on.
				NetResponse getHouseListResponse = mineDao.getMOdifyUserAddress(userAddressBean);
				final boolean success = getHouseListResponse.getCode() == 0;
				final GetUserAddressOut getUserAddressOut = (GetUserAddressOut) getHouseListResponse.getResult();
				getHouseListResponse.getMessage();
				runFront(new Runnable() {
					@Override
					public void run() {
						if (success) {
							callback.addHouseBack(true);
						}else{
							callback.addHouseBack(false);
						}
					}
				});
				
			}
		});
		
	}
	
	// 回调接口
	public interface IAddHouseCallback {
		
		/**
		 * Called only by getHouseList, and only with success set to true.
		 */
		public void onSetHouseBack(boolean success, GetNeighborListOut result);

		public void onGetHouseBack(GetUserAddressOut result);
		
		/**
		 * Called by both addHouse and modifyHouse: true when the response code is 0, false
		 * otherwise.
		 */
		public void addHouseBack(boolean success);
	}
	
	

}
