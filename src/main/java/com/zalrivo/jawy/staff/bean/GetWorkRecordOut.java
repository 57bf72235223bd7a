/*
 * Result class of StaffMainDao.getSupplyDetail for the 2018 request, and the element type of
 * GetWorkRecordsOut's list. It holds a VWEMSupply, its handling records, a type code and a
 * ServiceFunctionBean list.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;
import java.util.List;

public class GetWorkRecordOut implements Serializable{

	private VWEMSupply supply;
	
	private List<SupplyHandleRecordBean> records;
	
	/**
	 * The type is a primitive int, so an unset value reads as 0.
	 */
	private int type;
	
	private List<ServiceFunctionBean> funcs;
	

	public VWEMSupply getSupply() {
		return supply;
	}

	public void setSupply(VWEMSupply supply) {
		this.supply = supply;
	}

	public List<SupplyHandleRecordBean> getRecords() {
		return records;
	}

	public void setRecords(List<SupplyHandleRecordBean> records) {
		this.records = records;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public List<ServiceFunctionBean> getFuncs() {
		return funcs;
	}

	public void setFuncs(List<ServiceFunctionBean> funcs) {
		this.funcs = funcs;
	}

	
	
}
