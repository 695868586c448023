/*
 * Mobile number and password for a password login; both are plain strings passed through
 * unchanged, with no format check here.
 */
package com.renvania.logic.login.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 登录请求
 */
public class LoginReq extends BaseEntity<LoginReq> {

    private String mobile;
    private String password;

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
}
