/*
 * Wraps the scenic area recommendation reply, extending BaseResponse typed with itself and holding
 * a ScenicRecommendRspVo payload in data, which is null until set.
 */
package com.renvania.logic.discovery.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.discovery.vo.ScenicRecommendRspVo;

/**
 * package: com.renvania.logic.discovery.response
 * describe: 风景区推荐
 */

public class ScenicRecommendRsp extends BaseResponse<ScenicRecommendRsp>{

    private ScenicRecommendRspVo data;

    public ScenicRecommendRspVo getData() {
        return data;
    }

    public void setData(ScenicRecommendRspVo data) {
        this.data = data;
    }
}
