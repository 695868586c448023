/*
 * Request body holding the score to submit for a photo; the Integer stays null until set and has
 * no range check here.
 */
package com.renvania.logic.recognition.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 照片评分
 */
public class PhotoScoreReq extends BaseEntity<PhotoScoreReq> {

    private Integer score;

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
