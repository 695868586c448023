/*
 * Callback type for the photo list, fixing IBaseUIListener's payload to MyPhotoRsp.
 */
package com.renvania.logic.recognition.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.recognition.response.MyPhotoRsp;

public interface IMyPhotosListener extends IBaseUIListener<MyPhotoRsp> {
}
