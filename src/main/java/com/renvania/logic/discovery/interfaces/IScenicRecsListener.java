package com.renvania.logic.discovery.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.discovery.response.ScenicRecommendRsp;

/**
 * 景点推荐接口
 */
public interface IScenicRecsListener extends IBaseUIListener<ScenicRecommendRsp>{
}
