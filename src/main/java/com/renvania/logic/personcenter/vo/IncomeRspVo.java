/*
 * Payload holding the list of income items; the setter keeps the given list reference and the
 * getter returns it.
 */
package com.renvania.logic.personcenter.vo;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

public class IncomeRspVo extends BaseEntity {

    private List<IncomeItemVo> incomes;

    public List<IncomeItemVo> getIncomes() {
        return incomes;
    }

    public void setIncomes(List<IncomeItemVo> incomes) {
        this.incomes = incomes;
    }
}
