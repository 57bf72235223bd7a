/*
 * Request params for StaffLoginRegDao.getFloorListByNeighbor (2005); the neighbor id travels as a
 * String here.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;

public class GetFloorListByNeighborIn implements Serializable{
	private String neighborId;

	public String getNeighborId() {
		return neighborId;
	}

	public void setNeighborId(String neighborId) {
		this.neighborId = neighborId;
	}
	
	
}
