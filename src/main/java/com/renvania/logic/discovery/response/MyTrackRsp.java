/*
 * Wraps the track list reply, extending BaseResponse typed with itself and holding a TrackRspVo
 * payload in data, which is null until set.
 */
package com.renvania.logic.discovery.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.discovery.vo.TrackRspVo;

/**
 * package: com.renvania.logic.discovery.response
 * describe: 我的轨迹
 */

public class MyTrackRsp extends BaseResponse<MyTrackRsp>{

    private TrackRspVo data;

    public TrackRspVo getData() {
        return data;
    }

    public void setData(TrackRspVo data) {
        this.data = data;
    }
}
