/*
 * Contract for confirming and accepting a send-info with the carrier, and for saving its digest.
 */
package com.belnovex.ups.service;

import com.belnovex.wecs.pd.model.PdSendInfo;

/**
 * 发货单的 UPS 发货确认与接受。
 */
public interface IShipmentConfirmService {

    void upsShipConfirm(PdSendInfo pdSendInfo);

    String saveDigest(PdSendInfo pdSendInfo);

    void saveShipmentAccept(PdSendInfo pdSendInfo);
}
