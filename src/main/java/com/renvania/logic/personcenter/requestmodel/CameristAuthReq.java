/*
 * Photographer verification form: realname, gender, city and pid, all as strings.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 摄影师认证申请; gender is a GenderType value, pid the ID-card number.
 */
public class CameristAuthReq extends BaseEntity<CameristAuthReq> {

    private String realname;
    /**
     * Stored as a String, so nothing here limits it to the allowed values; any string can be set.
     */
    private String gender;
    private String city;
    private String pid;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
