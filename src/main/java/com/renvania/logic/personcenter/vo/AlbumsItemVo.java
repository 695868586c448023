/*
 * One album row in a list: id and title, the cover image path, the number of photos in the album,
 * and a selection flag.
 */
package com.renvania.logic.personcenter.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 相册列表项. select is client state (edit mode), not sent by the server.
 */
public class AlbumsItemVo extends BaseEntity<AlbumsItemVo> {

    private String id;
    private String title;
    private String coverimg_path;
    /**
     * Primitive int, so a new instance holds 0 until it is set and never null.
     */
    private int photo_count;
    /**
     * Defaults to false on every new instance, so a freshly built list starts with nothing
     * selected; only setSelect changes it.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverimg_path() {
        return coverimg_path;
    }

    public void setCoverimg_path(String coverimg_path) {
        this.coverimg_path = coverimg_path;
    }

    public int getPhoto_count() {
        return photo_count;
    }

    public void setPhoto_count(int photo_count) {
        this.photo_count = photo_count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
