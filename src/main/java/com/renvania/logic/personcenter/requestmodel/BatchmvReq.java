/*
 * Moves photos: pids lists the photo ids as strings, and album_id names the target album.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 批量移动照片到相册
 */
public class BatchmvReq extends BaseEntity<BatchmvReq> {

    /**
     * A String, so the album id is sent as text even when it looks numeric.
     */
    private String album_id;
    private List<String> pids;

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public List<String> getPids() {
        return pids;
    }

    public void setPids(List<String> pids) {
        this.pids = pids;
    }
}
