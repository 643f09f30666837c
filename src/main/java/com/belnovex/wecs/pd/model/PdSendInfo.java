/*
 * Mutable bean for one send-info: recipient and address fields, order and company numbers, the
 * SI_NO key, a digest string and the set of its details. PdSendInfoDaoImpl writes every field to
 * PD_SEND_INFO and each member of the set to PD_SEND_INFO_DETAIL.
 */
package com.belnovex.wecs.pd.model;

import java.util.Set;

/**
 * 发货单。
 */
public class PdSendInfo {

	private String companyNo;

	private String recipientName;

	private String recipientPhone;

	private String street;

	private String city;

	private String recipientZip;

	private String recipientCaNo;

	/**
	 * Kept as a string and stored in IS_PICKUP as given; nothing here restricts its values.
	 */
	private String isPickup;

	private String orderNo;

	/**
	 * Merge key for PD_SEND_INFO; saving with an SI_NO that already exists replaces that row.
	 */
	private String siNo;

	private String digest;

	/**
	 * Raw Set expected to hold PdSendInfoDetail objects. The DAO casts each element, so any other
	 * type fails with ClassCastException. A null set means no details are saved.
	 */
	private Set pdSendInfoDetails;

	public String getCompanyNo() {
		return companyNo;
	}

	public void setCompanyNo(String companyNo) {
		this.companyNo = companyNo;
	}

	public String getRecipientName() {
		return recipientName;
	}

	public void setRecipientName(String recipientName) {
		this.recipientName = recipientName;
	}

	public String getRecipientPhone() {
		return recipientPhone;
	}

	public void setRecipientPhone(String recipientPhone) {
		this.recipientPhone = recipientPhone;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRecipientZip() {
		return recipientZip;
	}

	public void setRecipientZip(String recipientZip) {
		this.recipientZip = recipientZip;
	}

	public String getRecipientCaNo() {
		return recipientCaNo;
	}

	public void setRecipientCaNo(String recipientCaNo) {
		this.recipientCaNo = recipientCaNo;
	}

	public String getIsPickup() {
		return isPickup;
	}

	public void setIsPickup(String isPickup) {
		this.isPickup = isPickup;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getSiNo() {
		return siNo;
	}

	public void setSiNo(String siNo) {
		this.siNo = siNo;
	}

	public String getDigest() {
		return digest;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public Set getPdSendInfoDetails() {
		return pdSendInfoDetails;
	}

	public void setPdSendInfoDetails(Set pdSendInfoDetails) {
		this.pdSendInfoDetails = pdSendInfoDetails;
	}
}
