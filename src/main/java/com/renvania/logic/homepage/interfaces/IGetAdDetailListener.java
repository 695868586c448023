package com.renvania.logic.homepage.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.homepage.response.AdDetailRsp;

/**
 * package: com.renvania.logic.homepage.interfaces
 * describe: 获取广告详情
 */

public interface IGetAdDetailListener extends IBaseUIListener<AdDetailRsp>{
}
