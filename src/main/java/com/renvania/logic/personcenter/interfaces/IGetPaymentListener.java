/*
 * Typed IBaseUIListener for callbacks that deliver a PaymentRsp; adds no methods.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.PaymentRsp;

public interface IGetPaymentListener extends IBaseUIListener<PaymentRsp> {
}
