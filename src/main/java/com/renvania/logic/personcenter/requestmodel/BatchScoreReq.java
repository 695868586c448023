/*
 * Carries one score meant for all photo ids in pids. Here the ids are Integers, while BatchdelReq
 * and BatchmvReq carry them as Strings.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 批量评分
 */
public class BatchScoreReq extends BaseEntity<BatchScoreReq> {

    private List<Integer> pids;
    private Integer score;

    public List<Integer> getPids() {
        return pids;
    }

    public void setPids(List<Integer> pids) {
        this.pids = pids;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
