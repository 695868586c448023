/*
 * Callback type for photo detail, fixing IBaseUIListener's payload to the personcenter
 * PhotoDetailRsp.
 */
package com.renvania.logic.recognition.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.personcenter.response.PhotoDetailRsp;

public interface IGetPhotoDetailListener extends IBaseUIListener<PhotoDetailRsp> {
}
