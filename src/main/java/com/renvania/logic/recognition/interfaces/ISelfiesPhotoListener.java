/*
 * Callback type for the selfies request, fixing IBaseUIListener's payload to SelfiesPhotoRsp.
 */
package com.renvania.logic.recognition.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.recognition.response.SelfiesPhotoRsp;

public interface ISelfiesPhotoListener extends IBaseUIListener<SelfiesPhotoRsp> {
}
