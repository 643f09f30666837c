/*
 * JDBC store for send-info rows. One method reads the state-code table as generic maps; the other
 * writes a send-info and its details in one transaction. Both take connections from the injected
 * DataSource, which must be set before either is called, and wrap any SQLException in an
 * AppException that carries only its message.
 */
package com.belnovex.wecs.pd.dao.impl;

import com.belnovex.wecs.pd.dao.PdSendInfoDao;
import com.belnovex.wecs.pd.model.PdSendInfo;
import com.belnovex.wecs.pd.model.PdSendInfoDetail;
import com.belnovex.wecs.util.exception.AppException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

/**
 * 发货单的 JDBC 实现。
 */
public class PdSendInfoDaoImpl implements PdSendInfoDao {

	private DataSource dataSource;

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public List getStateCodeMap() {
		List rows = new ArrayList();
		try (Connection con = dataSource.getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT STATE_PROVINCE_CODE, STATE_CODE_REF FROM STATE_CODE");
				ResultSet rs = ps.executeQuery()) {
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next()) {
				Map row = new HashMap();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					// Keys are the column labels as the driver reports them, so each row maps
					// STATE_PROVINCE_CODE and STATE_CODE_REF to that row's values.
					row.put(meta.getColumnLabel(i), rs.getObject(i));
				}
				rows.add(row);
			}
		} catch (SQLException e) {
			throw new AppException(e.getMessage());
		}
		return rows;
	}

	public void savePdSendInfo(PdSendInfo pdSendInfo) {
		try (Connection con = dataSource.getConnection()) {
			// Auto-commit is turned off so the header merge and the detail merges commit together.
			// On failure no commit is issued before the connection closes.
			con.setAutoCommit(false);
			// MERGE with KEY (SI_NO) inserts a new row or replaces the row with the same SI_NO, so
			// saving the same send-info twice updates it rather than duplicating it.
			try (PreparedStatement ps = con.prepareStatement("MERGE INTO PD_SEND_INFO (SI_NO, COMPANY_NO, ORDER_NO, "
					+ "RECIPIENT_NAME, RECIPIENT_PHONE, STREET, CITY, RECIPIENT_ZIP, RECIPIENT_CA_NO, IS_PICKUP, DIGEST) "
					+ "KEY (SI_NO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
				ps.setString(1, pdSendInfo.getSiNo());
				ps.setString(2, pdSendInfo.getCompanyNo());
				ps.setString(3, pdSendInfo.getOrderNo());
				ps.setString(4, pdSendInfo.getRecipientName());
				ps.setString(5, pdSendInfo.getRecipientPhone());
				ps.setString(6, pdSendInfo.getStreet());
				ps.setString(7, pdSendInfo.getCity());
				ps.setString(8, pdSendInfo.getRecipientZip());
				ps.setString(9, pdSendInfo.getRecipientCaNo());
				ps.setString(10, pdSendInfo.getIsPickup());
				ps.setString(11, pdSendInfo.getDigest());
				ps.executeUpdate();
			}
			// A null detail set saves the header alone; an empty set runs no detail statements.
			if (pdSendInfo.getPdSendInfoDetails() != null) {
				try (PreparedStatement ps = con.prepareStatement("MERGE INTO PD_SEND_INFO_DETAIL (UNI_NO, SI_NO, "
						+ "PRODUCT_NO, QTY, TRACKING_NO, LABEL_CODE) KEY (UNI_NO) VALUES (?, ?, ?, ?, ?, ?)")) {
					for (Iterator it = pdSendInfo.getPdSendInfoDetails().iterator(); it.hasNext();) {
						PdSendInfoDetail detail = (PdSendInfoDetail) it.next();
						// UNI_NO is the merge key, so each detail must already carry its number.
						// If two details share a number, only the last one written remains.
						ps.setObject(1, detail.getUniNo());
						// The detail's SI_NO is always taken from the parent, which ties every
						// detail row to this send-info.
						ps.setString(2, pdSendInfo.getSiNo());
						// Each detail must carry a PmProduct, or this line throws
						// NullPointerException.
						ps.setString(3, detail.getPmProduct().getProductNo());
						ps.setObject(4, detail.getQty());
						ps.setString(5, detail.getTrackingNo());
						ps.setString(6, detail.getLabelCode());
						ps.executeUpdate();
					}
				}
			}
			con.commit();
		} catch (SQLException e) {
			throw new AppException(e.getMessage());
		}
	}
}
