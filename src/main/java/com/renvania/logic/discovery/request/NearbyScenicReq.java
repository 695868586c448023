/*
 * Position sent when asking for scenic areas close to the user.
 */
package com.renvania.logic.discovery.request;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 附近景区
 */
public class NearbyScenicReq extends BaseEntity<NearbyScenicReq> {

    /**
     * Boxed Double: an unset latitude or longitude stays null rather than reading as 0.0.
     */
    private Double latitude;
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
