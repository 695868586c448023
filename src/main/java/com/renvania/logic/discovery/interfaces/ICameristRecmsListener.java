/*
 * Callback for camerist recommendations, delivering a CameristRecmsRsp on success or an error.
 */
package com.renvania.logic.discovery.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.discovery.response.CameristRecmsRsp;

public interface ICameristRecmsListener  extends IBaseUIListener<CameristRecmsRsp>{

}
