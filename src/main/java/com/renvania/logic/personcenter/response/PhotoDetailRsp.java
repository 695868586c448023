/*
 * Response wrapper carrying a PhotoDetailVo taken from the homepage package, so photo detail here
 * shares that view object.
 */
package com.renvania.logic.personcenter.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.homepage.vo.PhotoDetailVo;

public class PhotoDetailRsp  extends BaseResponse<PhotoDetailRsp> {
    private PhotoDetailVo data;

    public PhotoDetailVo getData() {
        return data;
    }

    public void setData(PhotoDetailVo data) {
        this.data = data;
    }
}
