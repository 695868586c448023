package com.renvania.logic.discovery.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.discovery.response.FindCameristRsp;

/**
 * 搜索结果接口
 */
public interface IFindCameristsListener extends IBaseUIListener<FindCameristRsp>{

}
