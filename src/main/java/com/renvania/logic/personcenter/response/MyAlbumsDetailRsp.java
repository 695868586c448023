/*
 * Response wrapper carrying a MyAlbumsDetailRspVo in its data field; it extends BaseResponse with
 * no type argument.
 */
package com.renvania.logic.personcenter.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.personcenter.vo.MyAlbumsDetailRspVo;

public class MyAlbumsDetailRsp extends BaseResponse {
    private MyAlbumsDetailRspVo data;

    public MyAlbumsDetailRspVo getData() {
        return data;
    }

    public void setData(MyAlbumsDetailRspVo data) {
        this.data = data;
    }
}
