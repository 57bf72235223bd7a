/*
 * Result class of StaffMainDao.getUserInfo for the 2015 request, pairing a VWUserInfoBean with a
 * UserNeighborFloorBean list.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;
import java.util.List;

public class GetUserInfoOut implements Serializable{
	
	private List<UserNeighborFloorBean> floorBeans;
	
	private VWUserInfoBean userInfo;

	/**
	 * Returns the raw List type, so elements come back to the caller as Object.
	 */
	public List getFloorBeans() {
		return floorBeans;
	}

	public void setFloorBeans(List<UserNeighborFloorBean> floorBeans) {
		this.floorBeans = floorBeans;
	}

	public VWUserInfoBean getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(VWUserInfoBean userInfo) {
		this.userInfo = userInfo;
	}
	
}
