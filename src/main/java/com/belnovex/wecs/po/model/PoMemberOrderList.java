/*
 * One order line: a product's sale record and the ordered quantity, which the tests multiply by
 * the sale's unit weight to weigh the package.
 */
package com.belnovex.wecs.po.model;

import com.belnovex.wecs.pm.model.PmProductSale;

/**
 * 订单明细。
 */
public class PoMemberOrderList {

	private PmProductSale pmProductSale;

	private Integer qty;

	public PmProductSale getPmProductSale() {
		return pmProductSale;
	}

	public void setPmProductSale(PmProductSale pmProductSale) {
		this.pmProductSale = pmProductSale;
	}

	public Integer getQty() {
		return qty;
	}

	public void setQty(Integer qty) {
		this.qty = qty;
	}
}
