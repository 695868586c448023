/*
 * Wraps the find-camerist reply, extending BaseResponse typed with itself and holding a
 * FindCameristRspVo payload in data, null until set.
 */
package com.renvania.logic.discovery.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.discovery.vo.FindCameristRspVo;

public class FindCameristRsp extends BaseResponse<FindCameristRsp> {
    private FindCameristRspVo data;

    public FindCameristRspVo getData() {
        return data;
    }

    public void setData(FindCameristRspVo data) {
        this.data = data;
    }
}
