/*
 * Payload of HomePageRecRsp: holds the HomePageRecommendVo items under recms, which is null until
 * set rather than empty.
 */
package com.renvania.logic.homepage.vo;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

public class HomePageRecRspVo extends BaseEntity {

    private List<HomePageRecommendVo> recms;

    public List<HomePageRecommendVo> getRecms() {
        return recms;
    }

    public void setRecms(List<HomePageRecommendVo> recms) {
        this.recms = recms;
    }
}
