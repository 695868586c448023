/*
 * Response body listing the users who follow the current user; the list is stored and returned as
 * given and is null until set.
 */
package com.renvania.logic.personcenter.vo;

import com.renvania.logic.user.vo.User;
import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 粉丝列表
 */
public class FansRspVo extends BaseEntity<FansRspVo> {

    private List<User> fans;

    public List<User> getFans() {
        return fans;
    }

    public void setFans(List<User> fans) {
        this.fans = fans;
    }
}
