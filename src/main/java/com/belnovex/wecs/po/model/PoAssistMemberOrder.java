/*
 * Bean for an order placed on a member's behalf: its own company, name and shipping fields, plus
 * links to the member, a shipping user and a set of further orders. The name and address fields
 * have the same names as those on MiMember, but nothing here keeps the two copies in step, so
 * callers decide which one to read.
 */
package com.belnovex.wecs.po.model;

import com.belnovex.wecs.mi.model.MiMember;
import com.belnovex.wecs.sys.model.SysUser;

import java.util.Set;

/**
 * 协助下单的会员订单。
 */
public class PoAssistMemberOrder {

	private String company;

	private String firstName;

	private String lastName;

	private String shippingAddress1;

	private String shippingAddress;

	private String addrZip;

	/**
	 * A free-form string; nothing here checks its value.
	 */
	private String userArea;

	/**
	 * Linked member object, separate from the name and address copies held on this order.
	 */
	private MiMember miMember;

	private SysUser shipSysUser;

	/**
	 * Raw Set with no element type and no default value; it stays null until it is set.
	 */
	private Set poAssistMemberOrderList;

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getShippingAddress1() {
		return shippingAddress1;
	}

	public void setShippingAddress1(String shippingAddress1) {
		this.shippingAddress1 = shippingAddress1;
	}

	public String getShippingAddress() {
		return shippingAddress;
	}

	public void setShippingAddress(String shippingAddress) {
		this.shippingAddress = shippingAddress;
	}

	public String getAddrZip() {
		return addrZip;
	}

	public void setAddrZip(String addrZip) {
		this.addrZip = addrZip;
	}

	public String getUserArea() {
		return userArea;
	}

	public void setUserArea(String userArea) {
		this.userArea = userArea;
	}

	public MiMember getMiMember() {
		return miMember;
	}

	public void setMiMember(MiMember miMember) {
		this.miMember = miMember;
	}

	public SysUser getShipSysUser() {
		return shipSysUser;
	}

	public void setShipSysUser(SysUser shipSysUser) {
		this.shipSysUser = shipSysUser;
	}

	public Set getPoAssistMemberOrderList() {
		return poAssistMemberOrderList;
	}

	public void setPoAssistMemberOrderList(Set poAssistMemberOrderList) {
		this.poAssistMemberOrderList = poAssistMemberOrderList;
	}
}
