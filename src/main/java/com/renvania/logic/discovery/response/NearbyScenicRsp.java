/*
 * Wraps the nearby scenic reply, extending BaseResponse typed with itself and holding a
 * NearbyScenicRspVo payload in data, null until set.
 */
package com.renvania.logic.discovery.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.discovery.vo.NearbyScenicRspVo;

public class NearbyScenicRsp extends BaseResponse<NearbyScenicRsp> {
    private NearbyScenicRspVo data;


    public NearbyScenicRspVo getData() {
        return data;
    }

    public void setData(NearbyScenicRspVo data) {
        this.data = data;
    }
}
