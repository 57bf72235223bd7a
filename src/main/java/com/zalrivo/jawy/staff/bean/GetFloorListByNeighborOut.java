/*
 * Result class of StaffLoginRegDao.getFloorListByNeighbor for the 2005 request, holding the
 * NeighborAddressBean list as floors.
 */
package com.zalrivo.jawy.staff.bean;

import java.io.Serializable;
import java.util.List;

public class GetFloorListByNeighborOut implements Serializable{
	
	private List<NeighborAddressBean> floors;

	public List<NeighborAddressBean> getFloors() {
		return floors;
	}

	public void setFloors(List<NeighborAddressBean> floors) {
		this.floors = floors;
	}

	
}
