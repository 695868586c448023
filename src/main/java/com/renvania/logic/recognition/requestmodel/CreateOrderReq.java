/*
 * Request body for placing an order: the pids list plus a price. The price is a boxed Float, so it
 * stays null unless it is set.
 */
package com.renvania.logic.recognition.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 下单
 */
public class CreateOrderReq extends BaseEntity<CreateOrderReq> {

    private List<String> pids;
    private Float price;

    public List<String> getPids() {
        return pids;
    }

    public void setPids(List<String> pids) {
        this.pids = pids;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }
}
