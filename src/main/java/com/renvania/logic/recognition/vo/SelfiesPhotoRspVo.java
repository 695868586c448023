/*
 * Response body for the user's selfies: a review status string and the list of photos. Map the
 * status with ProcessStatusType.getInstance, which yields null for unknown strings.
 */
package com.renvania.logic.recognition.vo;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 自拍照; status is a ProcessStatusType value.
 */
public class SelfiesPhotoRspVo extends BaseEntity<SelfiesPhotoRspVo> {

    private String status;
    private List<PhotoItemVo> selfies;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PhotoItemVo> getSelfies() {
        return selfies;
    }

    public void setSelfies(List<PhotoItemVo> selfies) {
        this.selfies = selfies;
    }
}
