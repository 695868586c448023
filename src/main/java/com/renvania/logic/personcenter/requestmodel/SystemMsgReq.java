/*
 * Holds the one filter the system message list request carries, a status string that this class
 * stores without checking.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 系统消息列表; status e.g. "all".
 */
public class SystemMsgReq extends BaseEntity<SystemMsgReq> {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
