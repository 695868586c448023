/*
 * Callback for nearby scenic spots, delivering a NearbyScenicRsp or an error code.
 */
package com.renvania.logic.discovery.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.discovery.response.NearbyScenicRsp;

public interface INearbyScenicListener extends IBaseUIListener<NearbyScenicRsp> {

}
