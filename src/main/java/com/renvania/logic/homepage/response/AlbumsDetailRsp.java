/*
 * Response envelope for album details, extending BaseResponse typed on itself; its data field
 * holds one AlbumsDetailRspVo and stays null until setData runs.
 */
package com.renvania.logic.homepage.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.homepage.vo.AlbumsDetailRspVo;

public class AlbumsDetailRsp extends BaseResponse<AlbumsDetailRsp> {

    private AlbumsDetailRspVo data;

    public AlbumsDetailRspVo getData() {
        return data;
    }

    public void setData(AlbumsDetailRspVo data) {
        this.data = data;
    }
}
