/*
 * Typed IBaseUIListener for callbacks that deliver an OrderDetailRsp; it adds no methods.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.OrderDetailRsp;

public interface IGetOrderDetailListener extends IBaseUIListener<OrderDetailRsp> {
}
