/*
 * One page of photographer rows together with page_count.
 */
package com.renvania.logic.discovery.vo;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 摄影师列表
 */
public class FindCameristRspVo extends BaseEntity<FindCameristRspVo> {

    private List<CameraManVo> camerists;
    /**
     * Primitive int, so an object whose page_count was never set reads 0, not null.
     */
    private int page_count;

    public List<CameraManVo> getCamerists() {
        return camerists;
    }

    public void setCamerists(List<CameraManVo> camerists) {
        this.camerists = camerists;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }
}
