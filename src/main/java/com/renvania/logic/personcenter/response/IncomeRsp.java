/*
 * Response wrapper carrying an IncomeRspVo, which holds the list of income items, in its data
 * field.
 */
package com.renvania.logic.personcenter.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.personcenter.vo.IncomeRspVo;

public class IncomeRsp extends  BaseResponse<IncomeRsp>{

    private IncomeRspVo data;

    public IncomeRspVo getData() {
        return data;
    }

    public void setData(IncomeRspVo data) {
        this.data = data;
    }
}
