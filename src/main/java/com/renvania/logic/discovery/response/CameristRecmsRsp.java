/*
 * Wraps the camerist recommendation reply, extending BaseResponse typed with itself and holding a
 * CameristRecmsRspVo payload in data, which stays null until set.
 */
package com.renvania.logic.discovery.response;

import com.zenmelin.app.service.entity.BaseResponse;
import com.renvania.logic.discovery.vo.CameristRecmsRspVo;

/**
 * package: com.renvania.logic.discovery.response
 * describe: 摄影师推荐
 */

public class CameristRecmsRsp extends BaseResponse<CameristRecmsRsp>{

    /**
     * Holds the decoded payload, and getData returns whatever setData last stored.
     */
    private CameristRecmsRspVo data;

    public CameristRecmsRspVo getData() {
        return data;
    }

    public void setData(CameristRecmsRspVo data) {
        this.data = data;
    }
}
