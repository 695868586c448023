/*
 * Response to a username check whose payload bean travels under the JSON key "data".
 */
package com.renvania.logic.login.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.login.vo.CheckUserNameRspBean;

public class CheckUserNameRsp extends BaseResponse<CheckUserNameRsp> {

    /**
     * fastjson maps the JSON key "data" onto this differently named field both when parsing and
     * when serializing.
     */
    @JSONField(name = "data")
    private CheckUserNameRspBean checkUserNameRspBean;

    public CheckUserNameRspBean getCheckUserNameRspBean() {
        return checkUserNameRspBean;
    }

    public void setCheckUserNameRspBean(CheckUserNameRspBean checkUserNameRspBean) {
        this.checkUserNameRspBean = checkUserNameRspBean;
    }
}
