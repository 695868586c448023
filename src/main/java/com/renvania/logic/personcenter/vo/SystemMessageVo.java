/*
 * Response body for the system message list; each MessageVo carries one message text with its
 * time, and the list is null until set.
 */
package com.renvania.logic.personcenter.vo;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 系统消息列表
 */
public class SystemMessageVo extends BaseEntity<SystemMessageVo> {

    private List<MessageVo> messages;

    public List<MessageVo> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageVo> messages) {
        this.messages = messages;
    }
}
