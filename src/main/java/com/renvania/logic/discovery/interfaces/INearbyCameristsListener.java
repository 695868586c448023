package com.renvania.logic.discovery.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.discovery.response.NearbyCameristRsp;

/**
 * 约拍附近
 */
public interface INearbyCameristsListener extends IBaseUIListener<NearbyCameristRsp>{

}
