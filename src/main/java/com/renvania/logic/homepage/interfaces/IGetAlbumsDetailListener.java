package com.renvania.logic.homepage.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.homepage.response.AlbumsDetailRsp;

/**
 * package: com.renvania.logic.homepage.interfaces
 * describe: 获取专辑详情
 */

public interface IGetAlbumsDetailListener extends IBaseUIListener<AlbumsDetailRsp>{
}
