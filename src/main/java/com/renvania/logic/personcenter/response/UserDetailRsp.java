/*
 * Response wrapper for the user detail call; the whole user record travels in the single data
 * field, with no conversion here.
 */
package com.renvania.logic.personcenter.response;

import com.renvania.logic.user.vo.User;
import com.zenmelin.app.service.entity.BaseResponse;

/**
 * 用户详情
 */
public class UserDetailRsp extends BaseResponse<UserDetailRsp> {

    private User data;

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }
}
