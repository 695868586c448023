/*
 * Request model for listing photos, adding a page number and two string filters to the fields it
 * inherits, with a toString that prints all three for logging.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.renvania.logic.common.entity.BaseQTReq;

public class GetPhotoListReq extends BaseQTReq {
    /**
     * A primitive int, so an unset page reads as 0 rather than null.
     */
    private int page;
    private String paied;
    private String scored;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPaied() {
        return paied;
    }

    public void setPaied(String paied) {
        this.paied = paied;
    }

    public String getScored() {
        return scored;
    }

    public void setScored(String scored) {
        this.scored = scored;
    }

    @Override
    public String toString() {
        return "GetPhotoListReq{" +
                "page=" + page +
                ", paied='" + paied + '\'' +
                ", scored='" + scored + '\'' +
                '}';
    }
}
