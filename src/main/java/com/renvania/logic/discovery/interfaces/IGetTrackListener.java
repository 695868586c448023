/*
 * Callback for the user's tracks, delivering a MyTrackRsp or an error.
 */
package com.renvania.logic.discovery.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.discovery.response.MyTrackRsp;

public interface IGetTrackListener  extends IBaseUIListener<MyTrackRsp>{

}
