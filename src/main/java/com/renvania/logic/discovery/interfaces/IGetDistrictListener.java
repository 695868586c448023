/*
 * Callback for a district lookup, delivering a DistrictRsp or an error.
 */
package com.renvania.logic.discovery.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.discovery.response.DistrictRsp;

public interface IGetDistrictListener extends IBaseUIListener<DistrictRsp>{

}
