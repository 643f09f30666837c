/*
 * Holds one product's sale weight as a BigDecimal, which may be null.
 */
package com.belnovex.wecs.pm.model;

import java.math.BigDecimal;

/**
 * 产品销售信息。
 */
public class PmProductSale {

	private BigDecimal weight;

	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}
}
