/*
 * Callback type for reading a photo score, fixing IBaseUIListener's payload to PhotoScoreRsp.
 */
package com.renvania.logic.recognition.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.recognition.response.PhotoScoreRsp;

public interface IPhotoScoreListener extends IBaseUIListener<PhotoScoreRsp> {
}
