/*
 * Callback type for order creation, fixing IBaseUIListener's success payload to CreateOrderRsp.
 */
package com.renvania.logic.recognition.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.recognition.response.CreateOrderRsp;

public interface ICreateOrderListener extends IBaseUIListener<CreateOrderRsp> {
}
