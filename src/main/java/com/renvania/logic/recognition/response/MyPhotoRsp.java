/*
 * Response wrapper whose data field holds a MyPhotoRspVo; BaseResponse is parameterized with this
 * class itself.
 */
package com.renvania.logic.recognition.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.recognition.vo.MyPhotoRspVo;

public class MyPhotoRsp extends BaseResponse<MyPhotoRsp>{

    private MyPhotoRspVo data;

    public MyPhotoRspVo getData() {
        return data;
    }

    public void setData(MyPhotoRspVo data) {
        this.data = data;
    }
}
