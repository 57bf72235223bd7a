/*
 * Plain record of one electricity recharge: order number, user, timestamps, neighbourhood and
 * address ids, setmeal and device details, amount paid, and quantities before, added and after. It
 * has no behaviour beyond getters and setters and, unlike ChargeCertificateBean, is not
 * Parcelable.
 */
package com.zalrivo.jawy.bean;

import java.util.Date;

public class ChargeElectricCertificateBean {

	/**
	 * 主键ID
	 */
    private String no_order;
	/**
	 * Integer rather than int, so a missing user id stays null; the same holds for status and
	 * electricType.
	 */
	private Integer userId;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 修改时间
	 */
	private Date modifyTime;

	/**
	 * 状态
	 */
	private Integer status;

	/**
	 * 小区ID
	 */
	private String neighborId;

	/**
	 * 小区地址
	 */
	private String addressId;

	/**
	 * 套餐ID
	 */
	private String setmealId;

	/**
	 * 设备地址
	 */
	private String deviceAddress;

	/**
	 * 支付金额
	 */
	private float payAmount;

	/**
	 * 电费类型
	 */
	private Integer electricType;

	/**
	 * 充值电量
	 */
	private float rechargeQty;

	/**
	 * 充值前电量
	 */
	private float beforeQty;

	/**
	 * 充值后电量
	 */
	private float afterQty;

	/**
	 * no_order is a String, so a long order number keeps every digit.
	 */
	public String getNo_order() {
		return no_order;
	}

	public void setNo_order(String no_order) {
		this.no_order = no_order;
	}

	/**
	 * Returns the stored Date object itself, so a caller that changes it also changes this record;
	 * getModifyTime behaves the same way.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getNeighborId() {
		return neighborId;
	}

	public void setNeighborId(String neighborId) {
		this.neighborId = neighborId;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getSetmealId() {
		return setmealId;
	}

	public void setSetmealId(String setmealId) {
		this.setmealId = setmealId;
	}

	public String getDeviceAddress() {
		return deviceAddress;
	}

	public void setDeviceAddress(String deviceAddress) {
		this.deviceAddress = deviceAddress;
	}

	/**
	 * payAmount and the three quantity fields are primitive floats, so unset values read as 0.0
	 * rather than null, unlike the Integer fields.
	 */
	public float getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(float payAmount) {
		this.payAmount = payAmount;
	}

	public Integer getElectricType() {
		return electricType;
	}

	public void setElectricType(Integer electricType) {
		this.electricType = electricType;
	}

	public float getRechargeQty() {
		return rechargeQty;
	}

	public void setRechargeQty(float rechargeQty) {
		this.rechargeQty = rechargeQty;
	}

	public float getBeforeQty() {
		return beforeQty;
	}

	public void setBeforeQty(float beforeQty) {
		this.beforeQty = beforeQty;
	}

	public float getAfterQty() {
		return afterQty;
	}

	public void setAfterQty(float afterQty) {
		this.afterQty = afterQty;
	}
}
