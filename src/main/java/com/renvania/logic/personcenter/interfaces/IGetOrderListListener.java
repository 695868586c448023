/*
 * Typed IBaseUIListener for callbacks that deliver an OrderListRsp; it adds no methods.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.OrderListRsp;

public interface IGetOrderListListener extends IBaseUIListener<OrderListRsp> {
}
