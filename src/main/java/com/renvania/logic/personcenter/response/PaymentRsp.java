/*
 * Response wrapper carrying a PaymentRspVo, the list of payment records, in its data field;
 * BaseResponse is used without a type argument.
 */
package com.renvania.logic.personcenter.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.personcenter.vo.PaymentRspVo;

public class PaymentRsp extends BaseResponse{
    private PaymentRspVo data;

    public PaymentRspVo getData() {
        return data;
    }

    public void setData(PaymentRspVo data) {
        this.data = data;
    }
}
