/*
 * Wraps the pass-by route reply, extending BaseResponse typed with itself and keeping a
 * RouteListBean payload under a Java name that differs from the JSON key.
 */
package com.renvania.logic.discovery.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.discovery.vo.passby.RouteListBean;

public class PassbyInfoResponse extends BaseResponse<PassbyInfoResponse> {

    /**
     * fastjson reads and writes this field under the JSON key data, whatever the field is called.
     */
    @JSONField(name = "data")
    private RouteListBean routeListBean;

    public RouteListBean getRouteListBean() {
        return routeListBean;
    }

    public void setRouteListBean(RouteListBean routeListBean) {
        this.routeListBean = routeListBean;
    }
}
