/*
 * Password reset data: mobile, the new password and vcode. It has the same shape as RegisterReq
 * but is a separate class, and nothing here checks that any field is set.
 */
package com.renvania.logic.login.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 重置密码请求
 */
public class ResetPwdReq extends BaseEntity<ResetPwdReq> {

    private String mobile;
    private String password;
    private String vcode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
