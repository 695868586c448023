/*
 * Request body naming the album a photo is moved into; the destination id is carried as a string.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

public class MovePhotoReq extends BaseEntity {
    private String dest_album_id;

    public String getDest_album_id() {
        return dest_album_id;
    }

    public void setDest_album_id(String dest_album_id) {
        this.dest_album_id = dest_album_id;
    }
}
