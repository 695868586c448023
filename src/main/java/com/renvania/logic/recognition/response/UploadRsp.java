/*
 * Response wrapper whose data field holds an UploadRspVo, extending BaseResponse without a type
 * argument.
 */
package com.renvania.logic.recognition.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.recognition.vo.UploadRspVo;

public class UploadRsp extends BaseResponse{

    private UploadRspVo data;

    public UploadRspVo getData() {
        return data;
    }

    public void setData(UploadRspVo data) {
        this.data = data;
    }
}
