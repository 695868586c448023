/*
 * One selfie photo, reduced to the path of its image; SelfiesPhotoRspVo's selfies list is made of
 * these.
 */
package com.renvania.logic.recognition.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 自拍照
 */
public class PhotoItemVo extends BaseEntity<PhotoItemVo> {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
