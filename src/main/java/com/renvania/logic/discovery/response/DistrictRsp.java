/*
 * Wraps the district recommendation reply, extending BaseResponse typed with itself and holding a
 * DistrictRspVo payload in data, which is null until set.
 */
package com.renvania.logic.discovery.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.discovery.vo.DistrictRspVo;

/**
 * package: com.renvania.logic.discovery.response
 * describe: 行政区域推荐
 */

public class DistrictRsp extends BaseResponse<DistrictRsp>{

    private DistrictRspVo data;

    public DistrictRspVo getData() {
        return data;
    }

    public void setData(DistrictRspVo data) {
        this.data = data;
    }


}
