/*
 * Response envelope for ad details: a BaseResponse typed on itself whose data holds one
 * AdDetailVo, null until set.
 */
package com.renvania.logic.homepage.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.homepage.vo.AdDetailVo;

public class AdDetailRsp extends BaseResponse<AdDetailRsp> {
    private AdDetailVo data;

    public AdDetailVo getData() {
        return data;
    }

    public void setData(AdDetailVo data) {
        this.data = data;
    }
}
