package com.belnovex.wecs.pd.dao;

import com.belnovex.wecs.pd.model.PdSendInfoDetail;

import java.util.List;

/**
 * 发货单明细数据访问。
 */
public interface PdSendInfoDetailDao {

	/**
	 * The details of one send-info, in UNI_NO order.
	 */
	List getPdSendInfoDetailsBySiNo(String siNo);

	/**
	 * Updates one detail row: its tracking number and label.
	 */
	void savePdSendInfoDetail(PdSendInfoDetail pdSendInfoDetail);
}
