/*
 * Contract for rating either a member order or an assist order, returning the fee as a Float.
 */
package com.belnovex.ups.service;

import com.belnovex.wecs.po.model.PoAssistMemberOrder;
import com.belnovex.wecs.po.model.PoMemberOrder;

/**
 * 按订单计算 UPS 运费。
 */
public interface IUpsRateService {

    Float getShippingfeeByOrder(PoMemberOrder poMemberOrder);

    Float getShippingfeeByOrder(PoAssistMemberOrder poAssistMemberOrder);
}
