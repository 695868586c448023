/*
 * Typed IBaseUIListener for callbacks that deliver a FollowsRsp; adds no methods.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.FollowsRsp;

public interface IGetFollowsListener extends IBaseUIListener<FollowsRsp> {
}
