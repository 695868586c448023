/*
 * Profile edit fields: nickname, intro, mobile together with its vcode, and city, all as strings.
 */
package com.renvania.logic.personcenter.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 修改个人资料. Fields left null are not sent, so one request changes only what it sets.
 */
public class EditUserDetailReq extends BaseEntity<EditUserDetailReq> {

    private String nickname;
    private String intro;
    /**
     * mobile belongs with vcode, but the class does not tie the two together, so nothing here
     * stops setting one without the other.
     */
    private String mobile;
    private String vcode;
    private String city;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
