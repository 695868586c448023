/*
 * Typed IBaseUIListener for callbacks that deliver a CameristAuthRsp; it adds no methods.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.CameristAuthRsp;

public interface IGetCameristAuthListener extends IBaseUIListener<CameristAuthRsp> {
}
