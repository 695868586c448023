/*
 * One system message, its text and its creation time. Both are plain strings, so turning ctime
 * into a date is left to whoever displays it.
 */
package com.renvania.logic.personcenter.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 系统消息; ctime is ISO time ("yyyy-MM-ddTHH:mm:ss").
 */
public class MessageVo extends BaseEntity<MessageVo> {

    private String message;
    private String ctime;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
