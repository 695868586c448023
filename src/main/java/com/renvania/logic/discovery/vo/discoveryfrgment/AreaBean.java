/*
 * Describes one named area on the map. It pairs a Baidu map LatLng point with two flags that mark
 * whether the area opens or closes a sequence. A single area can carry both flags or neither of
 * them.
 */
package com.renvania.logic.discovery.vo.discoveryfrgment;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.mapapi.model.LatLng;

public class AreaBean {
    /**
     * fastjson maps the JSON key area_name onto this field.
     */
    @JSONField(name = "area_name")
    private String areaName;
    /**
     * LatLng is the Baidu map SDK coordinate type, so the point can go straight to map overlays.
     */
    private LatLng point;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public LatLng getPoint() {
        return point;
    }

    public void setPoint(LatLng point) {
        this.point = point;
    }

    public boolean isStartArea() {
        return startArea;
    }

    public void setStartArea(boolean startArea) {
        this.startArea = startArea;
    }

    public boolean isEndArea() {
        return endArea;
    }

    public void setEndArea(boolean endArea) {
        this.endArea = endArea;
    }

    /**
     * Both flags default to false, so an area counts as neither start nor end unless a setter
     * marks it.
     */
    private boolean startArea;  // 是否是起点
    private boolean endArea;    // 是否是终点
}
