/*
 * Typed IBaseUIListener for callbacks that deliver an SmsVcodeRsp; adds no methods.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.SmsVcodeRsp;

public interface IGetVCodeListener extends IBaseUIListener<SmsVcodeRsp> {
}
