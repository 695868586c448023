/*
 * Detail of one scenic area. Its id is a numeric Integer, unlike the String ids of CameraManVo and
 * CameristVo. The name, pic, navimg, prettyimg and preftext strings are stored as given.
 */
package com.renvania.logic.discovery.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 景区
 */
public class ScenicDetailVo extends BaseEntity<ScenicDetailVo> {

    /**
     * Boxed Integer, so comparing two ids needs equals rather than ==, because == only matches
     * reliably for the small cached values from -128 to 127.
     */
    private Integer id;
    private String name;
    private String pic;
    private String navimg;
    private String prettyimg;
    private String preftext;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public String getNavimg() {
        return navimg;
    }

    public void setNavimg(String navimg) {
        this.navimg = navimg;
    }

    public String getPrettyimg() {
        return prettyimg;
    }

    public void setPrettyimg(String prettyimg) {
        this.prettyimg = prettyimg;
    }

    public String getPreftext() {
        return preftext;
    }

    public void setPreftext(String preftext) {
        this.preftext = preftext;
    }
}
