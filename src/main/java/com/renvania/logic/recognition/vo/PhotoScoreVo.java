/*
 * Holds a photo's score as a Float, so it can be fractional, whereas PhotoScoreReq submits a whole
 * Integer.
 */
package com.renvania.logic.recognition.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 照片评分
 */
public class PhotoScoreVo extends BaseEntity<PhotoScoreVo> {

    private Float score;

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }
}
