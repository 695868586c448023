/*
 * Payload of the username check: one integer flag, read from and written to the JSON key "exist"
 * rather than the field's own name.
 */
package com.renvania.logic.login.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenmelin.service.entity.BaseEntity;

public class CheckUserNameRspBean extends BaseEntity<CheckUserNameRspBean> {

    @JSONField(name = "exist")
    private int isExist;

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }
}
