/*
 * Response body for the user's photo list: a total count, a favorite count, a page count and a
 * list of photo details.
 */
package com.renvania.logic.recognition.vo;

import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 我的照片
 */
public class MyPhotoRspVo extends BaseEntity<MyPhotoRspVo> {

    private Integer count;
    private Integer favorite_count;
    /**
     * Unlike the two boxed counts above, page_count is a primitive int that reads 0 when unset.
     * Callers that unbox count or favorite_count must handle null.
     */
    private int page_count;
    private List<PhotoDetailVo> photos;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getFavorite_count() {
        return favorite_count;
    }

    public void setFavorite_count(Integer favorite_count) {
        this.favorite_count = favorite_count;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<PhotoDetailVo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoDetailVo> photos) {
        this.photos = photos;
    }
}
