/*
 * Payload holding a count and a list of PhotoDetailVo entries, each settable independently.
 */
package com.renvania.logic.recognition.vo;

import com.zenmelin.service.entity.BaseEntity;
import com.renvania.logic.homepage.vo.PhotoDetailVo;

import java.util.List;

public class CartListRspVo extends BaseEntity{
    /**
     * Stored on its own; nothing here ties it to photos.size(), so the two agree only if callers
     * set them together.
     */
    private Integer count;
    private List<PhotoDetailVo> photos;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<PhotoDetailVo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoDetailVo> photos) {
        this.photos = photos;
    }
}
