/*
 * Login response whose user field is filled from the JSON key data through the fastjson
 * annotation, so the name user never appears in the JSON itself.
 */
package com.renvania.logic.login.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.renvania.logic.user.vo.User;
import com.zenmelin.app.service.entity.BaseResponse;

/**
 * The logged-in user arrives as the JSON "data" object.
 */
public class LoginRsp extends BaseResponse<LoginRsp> {

    @JSONField(name = "data")
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
