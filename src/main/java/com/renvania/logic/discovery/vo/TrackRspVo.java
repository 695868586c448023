/*
 * Carries a page of TrackVo entries together with a separate count as a BaseEntity.
 */
package com.renvania.logic.discovery.vo;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * package: com.renvania.logic.discovery.vo
 * describe: 我的轨迹
 */

public class TrackRspVo extends BaseEntity{

    /**
     * count is set apart from tracks, so it can differ from tracks.size(), and it is null rather
     * than zero until set.
     */
    private Integer count; //总数量
    private List<TrackVo> tracks; //轨迹列表

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<TrackVo> getTracks() {
        return tracks;
    }

    public void setTracks(List<TrackVo> tracks) {
        this.tracks = tracks;
    }
}
