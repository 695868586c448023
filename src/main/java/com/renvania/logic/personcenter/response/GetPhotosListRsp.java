/*
 * Response wrapper for a photo list whose data field holds a GetPhotosListRspBean; toString nests
 * the bean's own toString output.
 */
package com.renvania.logic.personcenter.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.personcenter.vo.GetPhotosListRspBean;

public class GetPhotosListRsp extends BaseResponse<GetPhotosListRsp> {
    private GetPhotosListRspBean data;

    public GetPhotosListRspBean getData() {
        return data;
    }

    public void setData(GetPhotosListRspBean data) {
        this.data = data;
    }

    /**
     * Prints data as null when no payload has been set.
     */
    @Override
    public String toString() {
        return "GetPhotosListRsp{" + "data=" + data +
                '}';
    }
}
