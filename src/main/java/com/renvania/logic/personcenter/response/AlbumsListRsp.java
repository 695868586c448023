/*
 * Response wrapper whose data field holds an AlbumsListRspVo, the list of album items returned to
 * the caller.
 */
package com.renvania.logic.personcenter.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.personcenter.vo.AlbumsListRspVo;

public class AlbumsListRsp extends BaseResponse<AlbumsListRsp> {


    private  AlbumsListRspVo data;



    public AlbumsListRspVo getData() {
        return data;
    }

    public void setData(AlbumsListRspVo data) {
        this.data = data;
    }
}
