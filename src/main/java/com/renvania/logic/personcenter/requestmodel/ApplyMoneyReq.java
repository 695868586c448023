/*
 * Withdrawal request.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 提现申请: card number and amount.
 */
public class ApplyMoneyReq extends BaseEntity<ApplyMoneyReq> {

    private String cid;
    /**
     * Boxed Double, so amount stays null until set. A binary double also holds amounts such as 0.1
     * only approximately.
     */
    private Double amount;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
