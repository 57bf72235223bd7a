/*
 * Result class that StaffMainDao.getSupplyList passes to YoniClient for the 2009 request. It holds
 * a list of EmGetSupplyOut entries, a list of ServiceFunctionInfo and per-category counts. It is a
 * plain holder with getters and setters and no logic, so each field stays null until something
 * sets it.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;
import java.util.List;

public class EmGetSupplyListOut implements Serializable{

	/**
	 * Each entry pairs one VWEMSupply with its interval text and its handling records.
	 */
	private List<EmGetSupplyOut> getSupplyListOuts;

	/**
	 * The counts are boxed Integers, null when the server leaves them out.
	 */
	private  Integer waterWarmNum;

	private List<ServiceFunctionInfo> sfList;
	
	/**
	 * Like waterWarmNum, the four item counts below are boxed, so unboxing one into an int without
	 * a null check throws NullPointerException when it is unset.
	 */
	private Integer itemRepairNum;

	private Integer itemHealthNum;

	private Integer itemSecurityNum;

	private Integer itemOtherNum;


	public List<EmGetSupplyOut> getGetSupplyListOuts() {
		return getSupplyListOuts;
	}

	public void setGetSupplyListOuts(List<EmGetSupplyOut> getSupplyListOuts) {
		this.getSupplyListOuts = getSupplyListOuts;
	}

	public Integer getWaterWarmNum() {
		return waterWarmNum;
	}

	public void setWaterWarmNum(Integer waterWarmNum) {
		this.waterWarmNum = waterWarmNum;
	}

	public List<ServiceFunctionInfo> getSfList() {
		return sfList;
	}

	public void setSfList(List<ServiceFunctionInfo> sfList) {
		this.sfList = sfList;
	}

	public Integer getItemRepairNum() {
		return itemRepairNum;
	}

	public void setItemRepairNum(Integer itemRepairNum) {
		this.itemRepairNum = itemRepairNum;
	}

	public Integer getItemHealthNum() {
		return itemHealthNum;
	}

	public void setItemHealthNum(Integer itemHealthNum) {
		this.itemHealthNum = itemHealthNum;
	}

	public Integer getItemSecurityNum() {
		return itemSecurityNum;
	}

	public void setItemSecurityNum(Integer itemSecurityNum) {
		this.itemSecurityNum = itemSecurityNum;
	}

	public Integer getItemOtherNum() {
		return itemOtherNum;
	}

	public void setItemOtherNum(Integer itemOtherNum) {
		this.itemOtherNum = itemOtherNum;
	}
	
	
}
