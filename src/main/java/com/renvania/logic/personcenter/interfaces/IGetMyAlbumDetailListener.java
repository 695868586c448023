/*
 * Typed IBaseUIListener for callbacks that deliver a MyAlbumsDetailRsp; it adds no methods.
 */
package com.renvania.logic.personcenter.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.MyAlbumsDetailRsp;

public interface IGetMyAlbumDetailListener extends IBaseUIListener<MyAlbumsDetailRsp> {
}
