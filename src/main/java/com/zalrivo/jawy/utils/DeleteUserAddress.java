/*
 * Deletes a saved user address through ModDelHouseHandler and reports the outcome in a toast,
 * acting as the handler's callback.
 */
package com.zalrivo.jawy.utils;

import android.content.Context;
import android.widget.Toast;

import com.zalrivo.jawy.bean.UserAddressBean;
import com.zalrivo.jawy.handler.ModDelHouseHandler;

public class DeleteUserAddress implements ModDelHouseHandler.IModifyDeleteUserAddress {

	private Context context;
	public DeleteUserAddress(Context context){
		this.context=context;
	}
	public void deleteAddress(UserAddressBean bean){
		// A new handler is made for each delete, with this object as its result callback.
		ModDelHouseHandler handler=new ModDelHouseHandler(this,context);
		handler.getDeleteUserAddress(bean);
	}
	@Override
	public void onSuccessful(String message, Boolean success) {
		if(success){
			Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

}
