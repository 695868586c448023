/*
 * Query parameters for one page of a photographer list, filtered by city and sorted by order.
 */
package com.renvania.logic.discovery.request;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 摄影师列表; order "score" or "-score".
 */
public class FindCameristReq extends BaseEntity<FindCameristReq> {

    private String city;
    private String order;
    /**
     * Boxed Integer, so page stays null until it is set instead of defaulting to 0.
     */
    private Integer page;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
