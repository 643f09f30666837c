/*
 * Plain bean for a member's first and last name, two shipping-address strings and a zip code.
 * Every property is a bare getter and setter pair, so nulls and any text pass through unchecked.
 * The class has no behaviour of its own.
 */
package com.belnovex.wecs.mi.model;

/**
 * 会员。
 */
public class MiMember {

	private String firstName;

	private String lastName;

	private String shippingAddress1;

	private String shippingAddress;

	private String addrZip;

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
}
