/*
 * Response envelope for home page recommendations: a BaseResponse typed on itself, holding a
 * HomePageRecRspVo as data.
 */
package com.renvania.logic.homepage.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.homepage.vo.HomePageRecRspVo;

public class HomePageRecRsp extends BaseResponse<HomePageRecRsp> {

    private HomePageRecRspVo data;

    public HomePageRecRspVo getData() {
        return data;
    }

    public void setData(HomePageRecRspVo data) {
        this.data = data;
    }

    /**
     * Prints only data, so state kept in BaseResponse never appears.
     */
    @Override
    public String toString() {
        return "HomePageRecRsp{" +
                "data=" + data +
                '}';
    }
}
