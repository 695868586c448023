/*
 * Response wrapper carrying a VcodeVo, a single verification-code string, in its data field.
 */
package com.renvania.logic.personcenter.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.personcenter.vo.VcodeVo;

public class SmsVcodeRsp extends BaseResponse<SmsVcodeRsp> {
    private VcodeVo data;

    public VcodeVo getData() {
        return data;
    }

    public void setData(VcodeVo data) {
        this.data = data;
    }
}
