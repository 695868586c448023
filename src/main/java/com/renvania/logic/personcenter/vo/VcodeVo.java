/*
 * Holds one verification code as a string; SmsVcodeRsp carries it as its data payload.
 */
package com.renvania.logic.personcenter.vo;

import com.zenmelin.service.entity.BaseEntity;

public class VcodeVo extends BaseEntity {

    private String vcode;

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
