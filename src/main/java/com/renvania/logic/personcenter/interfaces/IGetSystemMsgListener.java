/*
 * Typed IBaseUIListener for callbacks that deliver a SystemMessageRsp; it adds no methods.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.SystemMessageRsp;

public interface IGetSystemMsgListener extends IBaseUIListener<SystemMessageRsp> {
}
