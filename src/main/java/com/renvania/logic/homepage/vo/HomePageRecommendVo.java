/*
 * One recommended item in the home page list carried by HomePageRecRspVo.recms, identified by
 * otype and oid, with an image, text, position and disp_order, plus nested
 * HomePageRecommendExtraVo details. The getters and setters do no validation, so every field may
 * be null.
 */
package com.renvania.logic.homepage.vo;

import com.zenmelin.service.entity.BaseEntity;

public class HomePageRecommendVo extends BaseEntity {

    private HomePageRecommendExtraVo extra;
    private String otype;
    /**
     * Boxed Integer, like disp_order, so an absent value stays null; unboxing it into an int would
     * throw NullPointerException.
     */
    private Integer oid;
    private String prettyimg;
    private String preftext;
    private String position;
    private Integer disp_order;

    public HomePageRecommendExtraVo getExtra() {
        return extra;
    }

    public void setExtra(HomePageRecommendExtraVo extra) {
        this.extra = extra;
    }

    public String getOtype() {
        return otype;
    }

    public void setOtype(String otype) {
        this.otype = otype;
    }

    public Integer getOid() {
        return oid;
    }

    public void setOid(Integer oid) {
        this.oid = oid;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Integer getDisp_order() {
        return disp_order;
    }

    public void setDisp_order(Integer disp_order) {
        this.disp_order = disp_order;
    }

    /**
     * Leaves out the nested extra object, so its camerist and region details never show in the
     * printed form of an item.
     */
    @Override
    public String toString() {
        return "HomePageRecommendVo{" +
                "otype='" + otype + '\'' +
                ", oid=" + oid +
                ", prettyimg='" + prettyimg + '\'' +
                ", preftext='" + preftext + '\'' +
                ", position='" + position + '\'' +
                ", disp_order=" + disp_order +
                '}';
    }
}
