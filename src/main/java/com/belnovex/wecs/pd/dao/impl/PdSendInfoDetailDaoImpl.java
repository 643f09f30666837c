/*
 * JDBC access to send-info detail rows. It reads all details of one SI_NO as PdSendInfoDetail
 * objects and updates one row's tracking number and label. Each call opens its own connection from
 * the injected DataSource and rethrows any SQLException as an AppException holding only the
 * message.
 */
package com.belnovex.wecs.pd.dao.impl;

import com.belnovex.wecs.pd.dao.PdSendInfoDetailDao;
import com.belnovex.wecs.pd.model.PdSendInfoDetail;
import com.belnovex.wecs.pm.model.PmProduct;
import com.belnovex.wecs.util.exception.AppException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

/**
 * 发货单明细的 JDBC 实现。
 */
public class PdSendInfoDetailDaoImpl implements PdSendInfoDetailDao {

	private DataSource dataSource;

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public List getPdSendInfoDetailsBySiNo(String siNo) {
		List details = new ArrayList();
		try (Connection con = dataSource.getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT UNI_NO, PRODUCT_NO, QTY, TRACKING_NO, LABEL_CODE "
						+ "FROM PD_SEND_INFO_DETAIL WHERE SI_NO = ? ORDER BY UNI_NO")) {
			ps.setString(1, siNo);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					PdSendInfoDetail detail = new PdSendInfoDetail();
					// getLong returns 0 for a NULL UNI_NO, and that 0 is boxed into the Long
					// rather than kept as null.
					detail.setUniNo(rs.getLong("UNI_NO"));
					// Only productNo is filled on the new PmProduct; no other product data is
					// loaded.
					detail.setPmProduct(new PmProduct());
					detail.getPmProduct().setProductNo(rs.getString("PRODUCT_NO"));
					// The cast requires the driver to return QTY as an Integer; getObject keeps a
					// NULL as null instead of turning it into 0.
					detail.setQty((Integer) rs.getObject("QTY"));
					detail.setTrackingNo(rs.getString("TRACKING_NO"));
					detail.setLabelCode(rs.getString("LABEL_CODE"));
					details.add(detail);
				}
			}
		} catch (SQLException e) {
			throw new AppException(e.getMessage());
		}
		return details;
	}

	public void savePdSendInfoDetail(PdSendInfoDetail pdSendInfoDetail) {
		try (Connection con = dataSource.getConnection();
				PreparedStatement ps = con.prepareStatement(
						"UPDATE PD_SEND_INFO_DETAIL SET TRACKING_NO = ?, LABEL_CODE = ? WHERE UNI_NO = ?")) {
			ps.setString(1, pdSendInfoDetail.getTrackingNo());
			ps.setString(2, pdSendInfoDetail.getLabelCode());
			ps.setObject(3, pdSendInfoDetail.getUniNo());
			// Only TRACKING_NO and LABEL_CODE change. A uniNo with no matching row updates nothing
			// and raises no error.
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new AppException(e.getMessage());
		}
	}
}
