/*
 * Typed IBaseUIListener for callbacks that deliver a FansRsp; adds no methods.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.FansRsp;

public interface IGetFansListener extends IBaseUIListener<FansRsp> {
}
