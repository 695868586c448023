/*
 * Response wrapper carrying a SystemMessageVo in its data field, with a plain getter and setter
 * for it.
 */
package com.renvania.logic.personcenter.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.personcenter.vo.SystemMessageVo;

public class SystemMessageRsp  extends BaseResponse<SystemMessageRsp> {

    private SystemMessageVo  data;

    public SystemMessageVo getData() {
        return data;
    }

    public void setData(SystemMessageVo data) {
        this.data = data;
    }
}
