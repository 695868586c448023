/*
 * Typed IBaseUIListener for callbacks that deliver an AboutUsRsp; adds no methods.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.AboutUsRsp;

public interface IGetAboutUsListener extends IBaseUIListener<AboutUsRsp> {
}
