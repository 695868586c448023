/*
 * Response wrapper for camerist authentication whose data field holds a whole User record; the
 * getter and setter only read and write it.
 */
package com.renvania.logic.personcenter.response;

import com.renvania.logic.user.vo.User;
import com.zenmelin.app.service.entity.BaseResponse;

/**
 * 摄影师认证信息
 */
public class CameristAuthRsp extends BaseResponse<CameristAuthRsp> {

    private User data;

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }
}
