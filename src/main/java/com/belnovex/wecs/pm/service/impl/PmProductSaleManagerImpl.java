/*
 * JDBC lookup of the WEIGHT column in PM_PRODUCT_SALE for one company and product. It opens a
 * fresh connection from the injected DataSource on every call.
 */
package com.belnovex.wecs.pm.service.impl;

import com.belnovex.wecs.pm.model.PmProductSale;
import com.belnovex.wecs.pm.service.PmProductSaleManager;
import com.belnovex.wecs.util.exception.AppException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * 产品销售信息的 JDBC 实现。
 */
public class PmProductSaleManagerImpl implements PmProductSaleManager {

	private DataSource dataSource;

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * The product's sale record for the company, or null when it has none.
	 */
	public PmProductSale getPmProductSale(String companyNo, String productNo) {
		try (Connection con = dataSource.getConnection();
				PreparedStatement ps = con.prepareStatement(
						"SELECT WEIGHT FROM PM_PRODUCT_SALE WHERE COMPANY_NO = ? AND PRODUCT_NO = ?")) {
			ps.setString(1, companyNo);
			ps.setString(2, productNo);
			try (ResultSet rs = ps.executeQuery()) {
				// Only the first matching row is read; any further rows for the same pair are
				// ignored.
				if (!rs.next()) {
					return null;
				}
				PmProductSale pmProductSale = new PmProductSale();
				// getBigDecimal returns null for a NULL weight, so a record that is found can
				// still have no weight.
				pmProductSale.setWeight(rs.getBigDecimal("WEIGHT"));
				return pmProductSale;
			}
		} catch (SQLException e) {
			// SQL failures surface as an AppException that keeps only the exception's message.
			throw new AppException(e.getMessage());
		}
	}
}
