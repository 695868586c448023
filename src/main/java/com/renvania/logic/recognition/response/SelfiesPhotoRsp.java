/*
 * Response wrapper whose data field holds a SelfiesPhotoRspVo; BaseResponse is parameterized with
 * this same class.
 */
package com.renvania.logic.recognition.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.recognition.vo.SelfiesPhotoRspVo;

public class SelfiesPhotoRsp extends BaseResponse<SelfiesPhotoRsp>{

    private SelfiesPhotoRspVo data;

    public SelfiesPhotoRspVo getData() {
        return data;
    }

    public void setData(SelfiesPhotoRspVo data) {
        this.data = data;
    }
}
