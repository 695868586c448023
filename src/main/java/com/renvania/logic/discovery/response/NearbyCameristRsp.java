/*
 * Wraps the nearby camerist reply, extending BaseResponse typed with itself and holding a
 * NearbyCameristRspVo payload in data, null until set.
 */
package com.renvania.logic.discovery.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.discovery.vo.NearbyCameristRspVo;

public class NearbyCameristRsp extends BaseResponse<NearbyCameristRsp> {

    private NearbyCameristRspVo data;


    public NearbyCameristRspVo getData() {
        return data;
    }

    public void setData(NearbyCameristRspVo data) {
        this.data = data;
    }
}
