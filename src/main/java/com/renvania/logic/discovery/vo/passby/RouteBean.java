/*
 * A single route that holds only its name; routeName stays null until it is set.
 */
package com.renvania.logic.discovery.vo.passby;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 路线
 */
public class RouteBean extends BaseEntity<RouteBean> {

    private String routeName;

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }
}
