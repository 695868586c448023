/*
 * Describes one photo as exchanged in JSON through fastjson: its title, id, price, original and
 * scaled image paths, city, scenic spot, shot time, size and camerist. Each field has a plain
 * getter and setter, and toString prints every field for logging.
 */
package com.renvania.logic.personcenter.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenmelin.service.entity.BaseEntity;

public class PhotoBean extends BaseEntity<PhotoBean> {

    private String title;
    /**
     * fastjson maps the JSON key id to this field, so the payload uses id while Java code uses
     * photo_id; when the key is absent the field reads as 0.
     */
    @JSONField(name = "id")
    private int photo_id;
    /**
     * A boxed Double, so a missing price stays null instead of 0.0; unboxing it into a double
     * would then throw a NullPointerException.
     */
    private Double price;
    /**
     * The original and scaled images are held as two separate path strings.
     */
    private String origin_path;
    private String scaled_path;
    private String city;
    private String scenic_spot;
    private String shot_time;
    /**
     * A primitive int, so an absent size reads as 0; this class sets no unit for it.
     */
    private int size;
    private String camerist;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPhoto_id() {
        return photo_id;
    }

    public void setPhoto_id(int photo_id) {
        this.photo_id = photo_id;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getOrigin_path() {
        return origin_path;
    }

    public void setOrigin_path(String origin_path) {
        this.origin_path = origin_path;
    }

    public String getScaled_path() {
        return scaled_path;
    }

    public void setScaled_path(String scaled_path) {
        this.scaled_path = scaled_path;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getCamerist() {
        return camerist;
    }

    public void setCamerist(String camerist) {
        this.camerist = camerist;
    }

    /**
     * Strings are wrapped in single quotes while numbers are not, so a null string prints as
     * 'null' and a null price prints as null.
     */
    @Override
    public String toString() {
        return "PhotoBean{" +
                "title='" + title + '\'' +
                ", photo_id=" + photo_id +
                ", price=" + price +
                ", origin_path='" + origin_path + '\'' +
                ", scaled_path='" + scaled_path + '\'' +
                ", city='" + city + '\'' +
                ", scenic_spot='" + scenic_spot + '\'' +
                ", shot_time='" + shot_time + '\'' +
                ", size=" + size +
                ", camerist='" + camerist + '\'' +
                '}';
    }
}
