/*
 * Carries a list of CameraManVo entries as a BaseEntity, and the list stays null until
 * setCamerists is called with a list.
 */
package com.renvania.logic.discovery.vo;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

public class CameristRecmsRspVo extends BaseEntity {
    private List<CameraManVo> camerists;

    public List<CameraManVo> getCamerists() {
        return camerists;
    }

    public void setCamerists(List<CameraManVo> camerists) {
        this.camerists = camerists;
    }
}
