/*
 * Response body holding a list of photo details, with toString added so the whole list can be
 * printed.
 */
package com.renvania.logic.personcenter.vo;

import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 照片列表
 */
public class GetPhotosListRspBean extends BaseEntity<GetPhotosListRspBean> {

    private List<PhotoDetailVo> photos;

    public List<PhotoDetailVo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoDetailVo> photos) {
        this.photos = photos;
    }

    @Override
    public String toString() {
        // Delegates to the list's toString, so each element prints in PhotoDetailVo's own format
        // and a null list prints as "null".
        return "GetPhotosListRspBean [photos=" + photos + "]";
    }
}
