/*
 * Password change: oldpassword is the current password and password is the new one. Nothing here
 * checks that they differ or are non-empty.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 修改密码
 */
public class ModifyPwdReq extends BaseEntity<ModifyPwdReq> {

    private String oldpassword;
    private String password;

    public String getOldpassword() {
        return oldpassword;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
