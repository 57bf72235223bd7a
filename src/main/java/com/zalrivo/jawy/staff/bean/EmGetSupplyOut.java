/*
 * One entry of EmGetSupplyListOut's supply list, pairing a VWEMSupply with a string interval and
 * the SupplyHandleRecordBean list for it; a plain holder whose fields stay null until set.
 */
package com.zalrivo.jawy.staff.bean;

import java.util.List;

public class EmGetSupplyOut {

	private VWEMSupply supply;

	private String interval;

	private List<SupplyHandleRecordBean> records;

	public String getInterval() {
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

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

	
	
	
}
