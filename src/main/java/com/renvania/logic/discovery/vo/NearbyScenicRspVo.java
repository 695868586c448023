/*
 * Carries a list of ScenicDetailVo entries under the name companies, and the list stays null until
 * setCompanies is called.
 */
package com.renvania.logic.discovery.vo;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

public class NearbyScenicRspVo extends BaseEntity {
    private List<ScenicDetailVo> companies;

    public List<ScenicDetailVo> getCompanies() {
        return companies;
    }

    public void setCompanies(List<ScenicDetailVo> companies) {
        this.companies = companies;
    }
}
