/*
 * Bean for one detail row: the UNI_NO key, product, quantity, tracking number and label code. The
 * boxed Long and Integer let a missing key or quantity stay null. The tracking number and label
 * are the only fields that savePdSendInfoDetail updates.
 */
package com.belnovex.wecs.pd.model;

import com.belnovex.wecs.pm.model.PmProduct;

/**
 * 发货单明细。
 */
public class PdSendInfoDetail {

	private Long uniNo;

	private PmProduct pmProduct;

	private Integer qty;

	private String trackingNo;

	private String labelCode;

	public Long getUniNo() {
		return uniNo;
	}

	public void setUniNo(Long uniNo) {
		this.uniNo = uniNo;
	}

	public PmProduct getPmProduct() {
		return pmProduct;
	}

	public void setPmProduct(PmProduct pmProduct) {
		this.pmProduct = pmProduct;
	}

	public Integer getQty() {
		return qty;
	}

	public void setQty(Integer qty) {
		this.qty = qty;
	}

	public String getTrackingNo() {
		return trackingNo;
	}

	public void setTrackingNo(String trackingNo) {
		this.trackingNo = trackingNo;
	}

	public String getLabelCode() {
		return labelCode;
	}

	public void setLabelCode(String labelCode) {
		this.labelCode = labelCode;
	}
}
