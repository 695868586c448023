/*
 * Wraps the district list. districts stays null until it is set, and iterating it then throws
 * NullPointerException.
 */
package com.renvania.logic.discovery.vo;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 行政区列表
 */
public class DistrictRspVo extends BaseEntity<DistrictRspVo> {

    private List<DistrictVo> districts;

    public List<DistrictVo> getDistricts() {
        return districts;
    }

    public void setDistricts(List<DistrictVo> districts) {
        this.districts = districts;
    }
}
