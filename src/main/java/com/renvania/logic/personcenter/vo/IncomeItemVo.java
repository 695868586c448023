/*
 * One income entry with an amount and a creation time, both kept as strings, so callers that need
 * numbers or dates must parse them themselves.
 */
package com.renvania.logic.personcenter.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 收入明细项; amount is shown as sent.
 */
public class IncomeItemVo extends BaseEntity<IncomeItemVo> {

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
