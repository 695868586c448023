/*
 * Feedback request holding only the suggestion text, stored as given with no length or emptiness
 * check.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 意见反馈
 */
public class FeedBackReq extends BaseEntity<FeedBackReq> {

    private String suggestion;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
