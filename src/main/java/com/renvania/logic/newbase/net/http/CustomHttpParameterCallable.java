/*
 * Adapter that passes request parameters, success and failure from the common callback to an
 * ICustomHttpParameterCallable, so the caller can also fill the request through setRequestParam.
 */
package com.renvania.logic.newbase.net.http;

import com.zenmelin.app.service.entity.BaseResponse;
import com.zenmelin.service.net.http.core.entity.RequestParamHolder;

public class CustomHttpParameterCallable<M extends BaseResponse<M>> extends CommonJsonHttpCallable<M> {

    public CustomHttpParameterCallable(final ICustomHttpParameterCallable<M> callable) {
        this.customHttpParameterCallable = callable;
    }


    @Override
    public void setRequestParam(RequestParamHolder requestParamHolder) {
        // With a null callable each hook is a no-op: no parameters are set and no result is
        // reported.
        if (customHttpParameterCallable != null) {
            customHttpParameterCallable.setRequestParam(requestParamHolder);
        }
    }

    @Override
    public void onSucceed(M object) {
        if (customHttpParameterCallable != null) {
            customHttpParameterCallable.onSucceed(object);
        }
    }

    @Override
    public void onFailed(int errCode, String errMsg) {
        if (customHttpParameterCallable != null) {
            customHttpParameterCallable.onFailed(errCode, errMsg);
        }
    }

    private ICustomHttpParameterCallable<M> customHttpParameterCallable;


}
