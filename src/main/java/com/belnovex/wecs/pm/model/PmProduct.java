/*
 * Product bean holding only its product number, which detail rows use to refer to the product.
 */
package com.belnovex.wecs.pm.model;

/**
 * 产品。
 */
public class PmProduct {

	private String productNo;

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}
}
