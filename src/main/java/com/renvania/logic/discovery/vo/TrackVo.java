/*
 * One track point on the map: a position plus the same spot and type fields that TrackPhotoReq
 * carries.
 */
package com.renvania.logic.discovery.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 足迹点; type is "partner" or "camerist".
 */
public class TrackVo extends BaseEntity<TrackVo> {

    /**
     * Primitive doubles, so an unset position reads as 0.0, 0.0 and cannot be told apart from a
     * real point at those coordinates.
     */
    private double latitude;
    private double longitude;
    private String spot;
    private String type;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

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
