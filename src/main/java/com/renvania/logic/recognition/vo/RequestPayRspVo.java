/*
 * Response to a pay request that holds a single order_string; this class neither parses nor checks
 * it, and it is null until set.
 */
package com.renvania.logic.recognition.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 支付单; order_string goes to the pay SDK unchanged.
 */
public class RequestPayRspVo extends BaseEntity<RequestPayRspVo> {

    private String order_string;

    public String getOrder_string() {
        return order_string;
    }

    public void setOrder_string(String order_string) {
        this.order_string = order_string;
    }
}
