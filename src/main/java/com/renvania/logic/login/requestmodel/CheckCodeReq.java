/*
 * Request body carrying a username and the code entered for it, sent when the server checks that
 * code; the accessors read and write these two fields.
 */
package com.renvania.logic.login.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

public class CheckCodeReq extends BaseEntity<CheckCodeReq> {

    private String username;
    private String code;

    public String getUserName() {
        return username;
    }

    public void setUserName(String userName) {
        this.username = userName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
