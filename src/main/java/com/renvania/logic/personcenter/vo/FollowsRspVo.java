/*
 * Response body listing the users the current user follows; the getter returns the same list
 * reference that was set, or null.
 */
package com.renvania.logic.personcenter.vo;

import com.renvania.logic.user.vo.User;
import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 关注列表
 */
public class FollowsRspVo extends BaseEntity<FollowsRspVo> {

    private List<User> follows;

    public List<User> getFollows() {
        return follows;
    }

    public void setFollows(List<User> follows) {
        this.follows = follows;
    }
}
