/*
 * Asks for the photos of one track point, named by the same spot and type strings that TrackVo
 * holds.
 */
package com.renvania.logic.discovery.request;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 足迹点的照片
 */
public class TrackPhotoReq extends BaseEntity<TrackPhotoReq> {

    private String spot;
    private String type;

    public String getSpot() {
        return spot;
    }

    public void setSpot(String spot) {
        this.spot = spot;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
