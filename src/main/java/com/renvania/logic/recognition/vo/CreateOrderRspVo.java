/*
 * Payload holding a string oid, a photo count and an amount, each exposed through plain accessors.
 */
package com.renvania.logic.recognition.vo;

import com.zenmelin.service.entity.BaseEntity;

public class CreateOrderRspVo extends BaseEntity{
    private String oid;
    private Integer photo_count;
    /**
     * A Double, so it holds a binary floating-point value and is null until set.
     */
    private Double amount;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public Integer getPhoto_count() {
        return photo_count;
    }

    public void setPhoto_count(Integer photo_count) {
        this.photo_count = photo_count;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
