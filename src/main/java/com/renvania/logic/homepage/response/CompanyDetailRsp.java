/*
 * Response envelope for company details, extending BaseResponse typed on itself; its data field
 * holds one CompanyDetailVo and stays null until setData runs.
 */
package com.renvania.logic.homepage.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.homepage.vo.CompanyDetailVo;

public class CompanyDetailRsp extends BaseResponse<CompanyDetailRsp> {

    private CompanyDetailVo data;

    public CompanyDetailVo getData() {
        return data;
    }

    public void setData(CompanyDetailVo data) {
        this.data = data;
    }
}
