/*
 * A plain bean for one member order's shipping data, its member, its shipping user and its order
 * lines. It derives and checks nothing, and each getter returns what its setter stored, or null
 * until it is set.
 */
package com.belnovex.wecs.po.model;

import com.belnovex.wecs.mi.model.MiMember;
import com.belnovex.wecs.sys.model.SysUser;

import java.util.Set;

/**
 * 会员订单。
 */
public class PoMemberOrder {

	private String company;

	private String firstName;

	private String lastName;

	private String shippingAddress1;

	/**
	 * The shop tests put the city here and expect it back as the ship-to City, while
	 * shippingAddress1 carries the street line.
	 */
	private String shippingAddress;

	private String addrZip;

	/**
	 * An area code that the shop's STATE_CODE table maps to a state, 001 to CA in the tests; it
	 * stays null when the order has no address of its own.
	 */
	private String userArea;

	/**
	 * The tests pass 0 for ground, which is sent as service 03, or a carrier service code such as
	 * 12.
	 */
	private String shipmentType;

	private MiMember miMember;

	private SysUser shipSysUser;

	/**
	 * A raw Set; the tests fill it with PoMemberOrderList lines in a LinkedHashSet, so the
	 * packages follow the order of the lines.
	 */
	private Set poMemberOrderList;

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

	public String getShipmentType() {
		return shipmentType;
	}

	public void setShipmentType(String shipmentType) {
		this.shipmentType = shipmentType;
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

	public Set getPoMemberOrderList() {
		return poMemberOrderList;
	}

	public void setPoMemberOrderList(Set poMemberOrderList) {
		this.poMemberOrderList = poMemberOrderList;
	}
}
