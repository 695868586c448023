/*
 * Holds a single String id and no flag, so the request cannot say by itself which of the two
 * actions is meant.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 关注/取消关注; id is the user followed.
 */
public class FollowReq extends BaseEntity<FollowReq> {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
