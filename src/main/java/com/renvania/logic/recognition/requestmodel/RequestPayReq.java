/*
 * Request body naming the pay method for a payment; the string is stored as given, with no check
 * against known methods.
 */
package com.renvania.logic.recognition.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 请求支付; paymethod e.g. "alipay".
 */
public class RequestPayReq extends BaseEntity<RequestPayReq> {

    private String paymethod;

    public String getPaymethod() {
        return paymethod;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }
}
