/*
 * New-album request carrying only its title, which stays null until set and is not checked here.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 新建相册
 */
public class CreateAlbumReq extends BaseEntity<CreateAlbumReq> {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
