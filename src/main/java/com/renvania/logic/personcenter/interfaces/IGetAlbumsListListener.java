/*
 * Typed IBaseUIListener for callbacks that deliver an AlbumsListRsp; it adds no methods.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.AlbumsListRsp;

public interface IGetAlbumsListListener extends IBaseUIListener<AlbumsListRsp> {
}
