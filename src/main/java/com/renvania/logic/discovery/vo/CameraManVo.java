/*
 * One photographer row with id, nickname, icon, city and score, each as a plain getter and setter
 * pair.
 */
package com.renvania.logic.discovery.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 摄影师
 */
public class CameraManVo extends BaseEntity<CameraManVo> {

    private String id;
    private String nickname;
    private String icon;
    private String city;
    /**
     * Boxed Float, so a photographer with no score keeps null; unboxing it into a float without a
     * null check throws NullPointerException.
     */
    private Float score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }
}
