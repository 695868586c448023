/*
 * Typed IBaseUIListener for callbacks that deliver an IncomeRsp; adds no methods.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.IncomeRsp;

public interface IGetIncomesListener extends IBaseUIListener<IncomeRsp> {
}
