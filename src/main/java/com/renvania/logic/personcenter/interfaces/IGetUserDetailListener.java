/*
 * Typed IBaseUIListener for callbacks that deliver a UserDetailRsp; it adds no methods.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.UserDetailRsp;

public interface IGetUserDetailListener extends IBaseUIListener<UserDetailRsp> {
}
