/*
 * Describes one photo: its identity, origin and scaled paths, location, shot time, payment and
 * pricing data, its camerist and favourite state, plus a local isSelected flag. Plain getters and
 * setters carry the data. equals and hashCode treat two instances as the same photo when their id
 * strings match, which lets the class sit in hash-based sets and maps keyed by photo identity.
 */
package com.renvania.logic.homepage.vo;

import com.zenmelin.service.entity.BaseEntity;

public class PhotoDetailVo extends BaseEntity {
    private String title;
    private String id;
    private String origin_path;
    private String scaled_path;
    private String city;
    private String scenic_spot;
    private String shot_time;
    private String paid;
    /**
     * Boxed types for size, score, price, favorite_count and is_favorite mean absent values stay
     * null rather than zero or false.
     */
    private Long size;
    private String camerist;
    private Float score;
    private Float price;
    private String camerist_id;
    private Integer favorite_count;
    private Boolean is_favorite;
    private String camerist_icon;
    private String status;
    /**
     * The only primitive field, defaulting to false; equals and hashCode ignore it, so toggling
     * selection never changes how an instance is found in a set.
     */
    private boolean isSelected = false;//是否被选中

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getCamerist() {
        return camerist;
    }

    public void setCamerist(String camerist) {
        this.camerist = camerist;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public String getCamerist_icon() {
        return camerist_icon;
    }

    public void setCamerist_icon(String camerist_icon) {
        this.camerist_icon = camerist_icon;
    }

    public Boolean getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(Boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public Integer getFavorite_count() {
        return favorite_count;
    }

    public void setFavorite_count(Integer favorite_count) {
        this.favorite_count = favorite_count;
    }

    public String getCamerist_id() {
        return camerist_id;
    }

    public void setCamerist_id(String camerist_id) {
        this.camerist_id = camerist_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // PhotoDetailVo even when it has the same id.
        if (o == null || getClass() != o.getClass()) return false;

        PhotoDetailVo that = (PhotoDetailVo) o;

        // Only id decides equality; title, paths and every other field are ignored. The id must be
        // non-null here, or the call throws NullPointerException.
        return id.equals(that.id);

    }

    /**
     * Hashes the same id that equals compares, keeping equal objects in one bucket; id must be set
     * before the object goes into a hashed collection.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
