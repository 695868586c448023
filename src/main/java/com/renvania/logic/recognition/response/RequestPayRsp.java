/*
 * Response wrapper whose data field holds a RequestPayRspVo; BaseResponse is parameterized with
 * this same class.
 */
package com.renvania.logic.recognition.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.recognition.vo.RequestPayRspVo;

public class RequestPayRsp extends BaseResponse<RequestPayRsp>{

    private RequestPayRspVo data;

    public RequestPayRspVo getData() {
        return data;
    }

    public void setData(RequestPayRspVo data) {
        this.data = data;
    }
}
