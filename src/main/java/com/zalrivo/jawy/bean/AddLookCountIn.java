/*
 * Request holder for one boxed supply id, which stays null until set.
 */
package com.zalrivo.jawy.bean;

public class AddLookCountIn {

	/**
	 * 供给id
	 */
	private Integer supplyId;

	/**
	 * 获取供给id
	 */
	public Integer getSupplyId() {
		return supplyId;
	}

	/**
	 * 设置供给id
	 */
	public void setSupplyId(Integer value) {
		supplyId = value;
	}

}
