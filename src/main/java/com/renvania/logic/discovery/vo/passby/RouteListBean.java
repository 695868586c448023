package com.renvania.logic.discovery.vo.passby;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 路线列表
 */
public class RouteListBean extends BaseEntity<RouteListBean> {
}
