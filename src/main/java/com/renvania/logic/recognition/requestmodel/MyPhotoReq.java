/*
 * Request body with a boxed page number and a string field named paied, each exposed through plain
 * accessors.
 */
package com.renvania.logic.recognition.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

public class MyPhotoReq extends BaseEntity{

    /**
     * Boxed, so it stays null when the caller never sets it.
     */
    private Integer page;
    private String paied;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public String getPaied() {
        return paied;
    }

    public void setPaied(String paied) {
        this.paied = paied;
    }
}
