/*
 * Holds only the score, as a boxed Integer that stays null until set; no photo id is part of this
 * request.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 照片评分
 */
public class ScorePhotoReq extends BaseEntity<ScorePhotoReq> {

    private Integer score;

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
