/*
 * Order list query with a single status filter kept as a plain string, so any value can be set.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 订单列表; status is an OrderStatus value, "" for all.
 */
public class OrderListReq extends BaseEntity<OrderListReq> {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
