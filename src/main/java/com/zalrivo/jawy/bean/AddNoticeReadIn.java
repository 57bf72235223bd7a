/*
 * Request holder for one String notice id, null until set.
 */
package com.zalrivo.jawy.bean;

public class AddNoticeReadIn {

	/**
	 * 通告Id
	 */
	private String noticeId;

	public String getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(String value) {
		noticeId = value;
	}

}
