/*
 * Response wrapper whose data field holds a CartListRspVo; BaseResponse is parameterized with this
 * class itself.
 */
package com.renvania.logic.recognition.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.recognition.vo.CartListRspVo;

public class CartListRsp extends BaseResponse<CartListRsp>{

    private CartListRspVo data;

    public CartListRspVo getData() {
        return data;
    }

    public void setData(CartListRspVo data) {
        this.data = data;
    }
}
