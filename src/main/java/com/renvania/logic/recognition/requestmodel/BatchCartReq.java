/*
 * Request body carrying the pids list for one batch add; the list is stored as set, with no check
 * for duplicates or emptiness.
 */
package com.renvania.logic.recognition.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 批量加入收藏
 */
public class BatchCartReq extends BaseEntity<BatchCartReq> {

    private List<String> pids;

    public List<String> getPids() {
        return pids;
    }

    public void setPids(List<String> pids) {
        this.pids = pids;
    }
}
