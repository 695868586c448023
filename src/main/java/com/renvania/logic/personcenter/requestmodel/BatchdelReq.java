/*
 * Holds only a list of photo ids as strings, stored exactly as passed, duplicates included.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 批量删除照片
 */
public class BatchdelReq extends BaseEntity<BatchdelReq> {

    private List<String> pids;

    public List<String> getPids() {
        return pids;
    }

    public void setPids(List<String> pids) {
        this.pids = pids;
    }
}
