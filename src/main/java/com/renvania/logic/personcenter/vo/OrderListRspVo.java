/*
 * Payload holding the list of order items; orders stays null until setOrders is called.
 */
package com.renvania.logic.personcenter.vo;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

public class OrderListRspVo  extends BaseEntity {

    private List<OrderItemVo>  orders;

    public List<OrderItemVo> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderItemVo> orders) {
        this.orders = orders;
    }
}
