/*
 * Detail of one business: name, picture, intro text, a navimg image and its map position.
 */
package com.renvania.logic.homepage.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 商家详情
 */
public class CompanyDetailVo extends BaseEntity<CompanyDetailVo> {

    private String name;
    private String pic;
    private String intro;
    private String navimg;
    /**
     * Primitive doubles, so a company whose position was never set sits at 0.0, 0.0 instead of
     * reading as missing. This differs from the boxed Double coordinates in the nearby request
     * classes.
     */
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getNavimg() {
        return navimg;
    }

    public void setNavimg(String navimg) {
        this.navimg = navimg;
    }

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
}
