/*
 * Response wrapper whose data field holds a CreateOrderRspVo; BaseResponse is parameterized with
 * this same class.
 */
package com.renvania.logic.recognition.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.recognition.vo.CreateOrderRspVo;

public class CreateOrderRsp extends BaseResponse<CreateOrderRsp>{

    private CreateOrderRspVo data;

    public CreateOrderRspVo getData() {
        return data;
    }

    public void setData(CreateOrderRspVo data) {
        this.data = data;
    }
}
