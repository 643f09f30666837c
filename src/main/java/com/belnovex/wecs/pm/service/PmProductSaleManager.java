/*
 * Looks up a product's sale record by company number and product number.
 */
package com.belnovex.wecs.pm.service;

import com.belnovex.wecs.pm.model.PmProductSale;

/**
 * 产品销售信息服务。
 */
public interface PmProductSaleManager {

	PmProductSale getPmProductSale(String companyNo, String productNo);
}
