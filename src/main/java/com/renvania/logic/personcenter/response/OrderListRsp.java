/*
 * Response wrapper carrying an OrderListRspVo, which holds the list of order items, in its data
 * field.
 */
package com.renvania.logic.personcenter.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.personcenter.vo.OrderListRspVo;

public class OrderListRsp extends BaseResponse<OrderListRsp>{
    private OrderListRspVo data;

    public OrderListRspVo getData() {
        return data;
    }

    public void setData(OrderListRspVo data) {
        this.data = data;
    }
}
