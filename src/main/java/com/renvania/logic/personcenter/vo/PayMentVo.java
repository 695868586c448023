/*
 * One withdrawal entry with its amount and creation time held as strings; it has the same shape as
 * IncomeItemVo but is a separate type.
 */
package com.renvania.logic.personcenter.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 提现明细项; amount is shown as sent.
 */
public class PayMentVo extends BaseEntity<PayMentVo> {

    private String amount;
    private String ctime;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
