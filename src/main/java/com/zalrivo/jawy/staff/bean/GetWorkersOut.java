/*
 * Result class of StaffMainDao.getWorksList for the 2010 request, wrapping the GetWorkerOut list.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;
import java.util.List;

public class GetWorkersOut implements Serializable {
	
	private List<GetWorkerOut> workers;

	public List<GetWorkerOut> getWorkers() {
		return workers;
	}

	public void setWorkers(List<GetWorkerOut> workers) {
		this.workers = workers;
	}
	
}
