/*
 * Asks for an SMS code. mobile is the number to send to, and category is a free string naming the
 * purpose; neither is checked.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 短信验证码; category e.g. "signup", "resetpwd".
 */
public class SmsVcodeReq extends BaseEntity<SmsVcodeReq> {

    private String mobile;
    private String category;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
