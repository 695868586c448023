/*
 * Extra details attached to one HomePageRecommendVo through its extra field: the camerist's icon
 * and nickname, an mtime and a region, all kept as plain strings.
 */
package com.renvania.logic.homepage.vo;

import com.zenmelin.service.entity.BaseEntity;

public class HomePageRecommendExtraVo extends BaseEntity {

    private String camerist_icon;
    private String camerist_nickname;
    /**
     * Held as a String, not a date type, so any parsing or formatting is left to the caller.
     */
    private String mtime;
    private String region;

    public String getCamerist_icon() {
        return camerist_icon;
    }

    public void setCamerist_icon(String camerist_icon) {
        this.camerist_icon = camerist_icon;
    }

    public String getCamerist_nickname() {
        return camerist_nickname;
    }

    public void setCamerist_nickname(String camerist_nickname) {
        this.camerist_nickname = camerist_nickname;
    }

    public String getMtime() {
        return mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
