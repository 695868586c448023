/*
 * Typed IBaseUIListener for callbacks that deliver a GetPhotosListRsp; it adds no methods.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.GetPhotosListRsp;

public interface IGetPhotosListLister extends IBaseUIListener<GetPhotosListRsp> {
}
