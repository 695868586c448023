/*
 * Payload holding the album items list; the list is stored and returned as given, and is null
 * until set.
 */
package com.renvania.logic.personcenter.vo;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

public class AlbumsListRspVo extends BaseEntity {

    private List<AlbumsItemVo> albums ;

    public List<AlbumsItemVo> getAlbums() {
        return albums;
    }

    public void setAlbums(List<AlbumsItemVo> albums) {
        this.albums = albums;
    }
}
