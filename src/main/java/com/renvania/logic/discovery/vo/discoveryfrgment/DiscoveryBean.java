/*
 * Holds the discovery list of ProductBean items as a BaseEntity typed with itself, and the list is
 * null until set.
 */
package com.renvania.logic.discovery.vo.discoveryfrgment;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

public class DiscoveryBean extends BaseEntity<DiscoveryBean> {
    /**
     * fastjson maps the JSON key list onto discoveryList.
     */
    @JSONField(name = "list")
    private List<ProductBean> discoveryList;

    public List<ProductBean> getDiscoveryList() {
        return discoveryList;
    }

    public void setDiscoveryList(List<ProductBean> discoveryList) {
        this.discoveryList = discoveryList;
    }
}
