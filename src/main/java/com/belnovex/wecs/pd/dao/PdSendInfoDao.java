package com.belnovex.wecs.pd.dao;

import com.belnovex.wecs.pd.model.PdSendInfo;

import java.util.List;

/**
 * 发货单数据访问。
 */
public interface PdSendInfoDao {

	/**
	 * The rows of the state-code table, each a Map keyed by STATE_PROVINCE_CODE and STATE_CODE_REF.
	 */
	List getStateCodeMap();

	/**
	 * Inserts or updates the send-info row and the rows of its details.
	 */
	void savePdSendInfo(PdSendInfo pdSendInfo);
}
