/*
 * Login through an outside account. openId and type identify the account and its provider, while
 * nickName and headImg carry profile text and an image reference. Every field is a plain string
 * and stays null until it is set.
 */
package com.renvania.logic.login.requestmodel;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 第三方登录请求; type is "qq" or "wechat".
 */
public class ThirdPartLoginReq extends BaseEntity<ThirdPartLoginReq> {

    private String openId;
    private String type;
    private String nickName;
    private String headImg;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
