/*
 * Wraps the discovery list reply, extending BaseResponse typed with itself and keeping the payload
 * as a DiscoveryBean under a field name that differs from the JSON key.
 */
package com.renvania.logic.discovery.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.discovery.vo.discoveryfrgment.DiscoveryBean;

public class DiscoveryResponse extends BaseResponse<DiscoveryResponse> {
    /**
     * fastjson maps the JSON key data onto discoveryBean, so renaming this field leaves the wire
     * name unchanged.
     */
    @JSONField(name = "data")
    private DiscoveryBean discoveryBean;

    public DiscoveryBean getDiscoveryBean() {
        return discoveryBean;
    }

    public void setDiscoveryBean(DiscoveryBean discoveryBean) {
        this.discoveryBean = discoveryBean;
    }

}
