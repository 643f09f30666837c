/*
 * Holds only an area code as a plain bean property; the tests give the shipping user 010.
 */
package com.belnovex.wecs.sys.model;

/**
 * 系统用户(发货人所在地区)。
 */
public class SysUser {

	private String userArea;

	public String getUserArea() {
		return userArea;
	}

	public void setUserArea(String userArea) {
		this.userArea = userArea;
	}
}
