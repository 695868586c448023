/*
 * Holds the two strings the about page shows, both kept as given: version is display text that is
 * never parsed or compared, and phone is not validated.
 */
package com.renvania.logic.personcenter.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 关于我们: app version text and service phone number.
 */
public class AboutUsVo extends BaseEntity<AboutUsVo> {

    private String version;
    private String phone;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
