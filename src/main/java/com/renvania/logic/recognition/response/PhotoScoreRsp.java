/*
 * Response wrapper whose data field holds a PhotoScoreVo; BaseResponse is parameterized with this
 * class itself.
 */
package com.renvania.logic.recognition.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.recognition.vo.PhotoScoreVo;

public class PhotoScoreRsp extends BaseResponse<PhotoScoreRsp>{

    private PhotoScoreVo data;

    public PhotoScoreVo getData() {
        return data;
    }

    public void setData(PhotoScoreVo data) {
        this.data = data;
    }
}
