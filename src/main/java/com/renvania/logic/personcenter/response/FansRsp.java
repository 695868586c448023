/*
 * Response wrapper carrying a FansRspVo in its data field, typed on itself through the type
 * parameter of BaseResponse.
 */
package com.renvania.logic.personcenter.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.personcenter.vo.FansRspVo;

public class FansRsp extends BaseResponse<FansRsp>{
    private FansRspVo  data;

    public FansRspVo getData() {
        return data;
    }

    public void setData(FansRspVo data) {
        this.data = data;
    }
}
