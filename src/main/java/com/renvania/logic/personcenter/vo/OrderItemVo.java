/*
 * One order as the server returns it: id, status string, price, photo count, creation time, and
 * two separate lists of photo details.
 */
package com.renvania.logic.personcenter.vo;

import com.renvania.logic.homepage.vo.PhotoDetailVo;
import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 订单; status is an OrderStatus value.
 */
public class OrderItemVo extends BaseEntity<OrderItemVo> {

    private String id;
    /**
     * Kept as the raw string. OrderStatus.getInstance turns it into a constant and returns null
     * for any string it does not know.
     */
    private String status;
    /**
     * A boxed Double, so null means no price was given, whereas photo_count is an int that stays 0
     * when unset.
     */
    private Double price;
    private int photo_count;
    private String ctime;
    private List<PhotoDetailVo> photos;
    /**
     * Held apart from photos; both lists are null until set.
     */
    private List<PhotoDetailVo> excluded_photos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public int getPhoto_count() {
        return photo_count;
    }

    public void setPhoto_count(int photo_count) {
        this.photo_count = photo_count;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public List<PhotoDetailVo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoDetailVo> photos) {
        this.photos = photos;
    }

    public List<PhotoDetailVo> getExcluded_photos() {
        return excluded_photos;
    }

    public void setExcluded_photos(List<PhotoDetailVo> excluded_photos) {
        this.excluded_photos = excluded_photos;
    }
}
