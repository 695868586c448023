/*
 * Response wrapper whose data field holds an AboutUsVo; the class passes itself as the type
 * argument of BaseResponse.
 */
package com.renvania.logic.personcenter.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.personcenter.vo.AboutUsVo;

/**
 * 关于我们
 */
public class AboutUsRsp extends BaseResponse<AboutUsRsp> {
    private AboutUsVo data;

    public AboutUsVo getData() {
        return data;
    }

    public void setData(AboutUsVo data) {
        this.data = data;
    }
}
