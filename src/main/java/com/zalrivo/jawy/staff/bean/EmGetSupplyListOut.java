package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of func 2009, StaffMainDao.getSupplyList: the work-order list, the service functions
 * and per-category counts.
 */
public class EmGetSupplyListOut implements Serializable{

	/**
	 * The getter is named getGetSupplyListOuts because it follows this field name, so renaming the
	 * field renames the accessor too.
	 */
	private List<EmGetSupplyOut> getSupplyListOuts;

	/**
	 * The counts are typed Object, so read them without assuming a particular numeric class.
	 */
	private  Object waterWarmNum;

	private List<ServiceFunctionInfo> sfList;
	
	private Object itemRepairNum;

	private Object itemHealthNum;

	private Object itemSecurityNum;

	private Object itemOtherNum;


	public List<EmGetSupplyOut> getGetSupplyListOuts() {
		return getSupplyListOuts;
	}

	public void setGetSupplyListOuts(List<EmGetSupplyOut> getSupplyListOuts) {
		this.getSupplyListOuts = getSupplyListOuts;
	}

	public Object getWaterWarmNum() {
		return waterWarmNum;
	}

	public void setWaterWarmNum(Object waterWarmNum) {
		this.waterWarmNum = waterWarmNum;
	}

	public List<ServiceFunctionInfo> getSfList() {
		return sfList;
	}

	public void setSfList(List<ServiceFunctionInfo> sfList) {
		this.sfList = sfList;
	}

	public Object getItemRepairNum() {
		return itemRepairNum;
	}

	public void setItemRepairNum(Object itemRepairNum) {
		this.itemRepairNum = itemRepairNum;
	}

	public Object getItemHealthNum() {
		return itemHealthNum;
	}

	public void setItemHealthNum(Object itemHealthNum) {
		this.itemHealthNum = itemHealthNum;
	}

	public Object getItemSecurityNum() {
		return itemSecurityNum;
	}

	public void setItemSecurityNum(Object itemSecurityNum) {
		this.itemSecurityNum = itemSecurityNum;
	}

	public Object getItemOtherNum() {
		return itemOtherNum;
	}

	public void setItemOtherNum(Object itemOtherNum) {
		this.itemOtherNum = itemOtherNum;
	}
	
	
}
