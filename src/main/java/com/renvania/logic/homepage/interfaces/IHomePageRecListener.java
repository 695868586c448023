package com.renvania.logic.homepage.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.homepage.response.HomePageRecRsp;

/**
 * package: com.renvania.logic.homepage.interfaces
 * describe: 首页接口
 */

public interface IHomePageRecListener extends IBaseUIListener<HomePageRecRsp>{
}
