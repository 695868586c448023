/*
 * One album's detail: its CameristVo owner, title, cover image, scenic spot, shot time and
 * PhotoDetailVo list. All of these are stored as given, with no checks or conversion.
 */
package com.renvania.logic.homepage.vo;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 相册详情 (api/v1/albums/{id}); shot_time is "yyyy-MM-dd HH:mm:ss".
 */
public class AlbumsDetailRspVo extends BaseEntity<AlbumsDetailRspVo> {

    private CameristVo camerist;
    private String title;
    private String coverimg;
    private String scenic_spot;
    /**
     * Kept as text. Nothing here parses or validates it, so a malformed value only shows up at the
     * place where it is parsed.
     */
    private String shot_time;
    /**
     * Null until it is set; callers iterating it need a null check.
     */
    private List<PhotoDetailVo> photos;

    public CameristVo getCamerist() {
        return camerist;
    }

    public void setCamerist(CameristVo camerist) {
        this.camerist = camerist;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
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

    public List<PhotoDetailVo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoDetailVo> photos) {
        this.photos = photos;
    }
}
