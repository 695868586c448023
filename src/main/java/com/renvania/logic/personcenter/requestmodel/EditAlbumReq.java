/*
 * Carries the editable fields of an album as a request body: a title, a cover image path, a scenic
 * spot and a shot time, each held as a plain string with a getter and setter.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

public class EditAlbumReq extends BaseEntity {
    private String title;

    private String coverimg_path;

    private String scenic_spot;

    /**
     * Kept as a string, so no date format is checked here.
     */
    private String shot_time;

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

    public String getScenic_spot() {
        return scenic_spot;
    }

    public void setScenic_spot(String scenic_spot) {
        this.scenic_spot = scenic_spot;
    }

    public String getShot_time() {
        return shot_time;
    }

    public void setShot_time(String shot_time) {
        this.shot_time = shot_time;
    }
}
