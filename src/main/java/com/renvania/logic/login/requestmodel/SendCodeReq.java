/*
 * Request body naming the user a code should be sent to; it holds only the username.
 */
package com.renvania.logic.login.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

public class SendCodeReq extends BaseEntity<SendCodeReq> {

    private String username;


    public String getUserName() {
        return username;
    }

    public void setUserName(String userName) {
        this.username = userName;
    }
}
