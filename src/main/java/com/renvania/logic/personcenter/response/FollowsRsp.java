/*
 * Response wrapper carrying a FollowsRspVo in its data field; data stays null until setData is
 * called.
 */
package com.renvania.logic.personcenter.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.personcenter.vo.FollowsRspVo;

public class FollowsRsp extends BaseResponse<FollowsRsp>{
    private FollowsRspVo  data;

    public FollowsRspVo getData() {
        return data;
    }

    public void setData(FollowsRspVo data) {
        this.data = data;
    }
}
