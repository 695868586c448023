/*
 * Request body carrying one photo identifier as a string, with a plain getter and setter.
 */
package com.renvania.logic.recognition.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

public class CartReq extends BaseEntity{
    private String photo_id;

    public String getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(String photo_id) {
        this.photo_id = photo_id;
    }
}
