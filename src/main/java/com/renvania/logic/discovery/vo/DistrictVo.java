/*
 * One district with its code and display name.
 */
package com.renvania.logic.discovery.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 行政区. selected is client state (the picked row).
 */
public class DistrictVo extends BaseEntity<DistrictVo> {

    private String code;
    private String name;
    /**
     * Primitive boolean, so a newly built district starts unselected. The setter changes only this
     * object, so marking one row selected does not clear the other rows.
     */
    private boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
