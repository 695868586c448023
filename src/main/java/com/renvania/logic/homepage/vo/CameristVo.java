/*
 * Photographer attached to an album, with id, username, nickname, icon, and whether the current
 * user follows them.
 */
package com.renvania.logic.homepage.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 相册的摄影师; followed_byme is "t" or "f".
 */
public class CameristVo extends BaseEntity<CameristVo> {

    private String id;
    private String username;
    private String nickname;
    private String icon;
    /**
     * This is a String, not a boolean. A check therefore needs an explicit comparison such as
     * "t".equals(value), which also treats null as not followed.
     */
    private String followed_byme;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFollowed_byme() {
        return followed_byme;
    }

    public void setFollowed_byme(String followed_byme) {
        this.followed_byme = followed_byme;
    }
}
