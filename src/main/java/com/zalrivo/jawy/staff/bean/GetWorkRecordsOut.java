/*
 * Result class of StaffMainDao.getWorkRecordList for the 2017 request; each list element is a
 * GetWorkRecordOut.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;
import java.util.List;

public class GetWorkRecordsOut implements Serializable{
	
	private List<GetWorkRecordOut> records;

	public List<GetWorkRecordOut> getRecords() {
		return records;
	}

	public void setRecords(List<GetWorkRecordOut> records) {
		this.records = records;
	}
	
}
