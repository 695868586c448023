/*
 * Payload holding the list of payment records, each a PayMentVo; the field is null until
 * setPayments assigns a list.
 */
package com.renvania.logic.personcenter.vo;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 打赏人员vo
 */
public class PaymentRspVo extends BaseEntity {

    private List<PayMentVo> payments;

    public List<PayMentVo> getPayments() {
        return payments;
    }

    public void setPayments(List<PayMentVo> payments) {
        this.payments = payments;
    }
}
