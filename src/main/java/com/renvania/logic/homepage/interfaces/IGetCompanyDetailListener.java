package com.renvania.logic.homepage.interfaces;

import com.renvania.logic.common.interfaces.IBaseUIListener;
import com.renvania.logic.homepage.response.CompanyDetailRsp;

/**
 * package: com.renvania.logic.homepage.interfaces
 * describe: 获取公司详情
 */

public interface IGetCompanyDetailListener extends IBaseUIListener<CompanyDetailRsp>{
}
