/*
 * Response wrapper for a single order, carrying an OrderDetailRspBean in its data field.
 */
package com.renvania.logic.personcenter.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.personcenter.vo.OrderDetailRspBean;

public class OrderDetailRsp  extends BaseResponse<OrderDetailRsp>{
    private OrderDetailRspBean data;

    public OrderDetailRspBean getData() {
        return data;
    }

    public void setData(OrderDetailRspBean data) {
        this.data = data;
    }

    /**
     * Delegates to the bean's toString for the payload, so how much detail appears depends on that
     * class; an unset payload prints as null.
     */
    @Override
    public String toString() {
        return "OrderDetailRsp{" +
                "data=" + data +
                '}';
    }
}
