/*
 * Response adding nothing to the base response; only inherited fields carry the result.
 */
package com.renvania.logic.login.response;

import com.zenmelin.app.service.entity.BaseResponse;

public class CheckCodeRsp extends BaseResponse<CheckCodeRsp> {
}
