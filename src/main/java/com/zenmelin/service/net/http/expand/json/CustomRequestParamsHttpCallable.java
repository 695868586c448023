/*
 * Adapts an ICustomRequestParamsCallable to the JSON callback chain. Success, failure and
 * request-parameter setup go to the delegate, each skipped when it is null, while headers keep the
 * base class's debug logging.
 */
package com.zenmelin.service.net.http.expand.json;

import com.zenmelin.service.net.http.core.entity.RequestParamHolder;

public class CustomRequestParamsHttpCallable<M> extends BaseJsonHttpCallable<M> {
    private ICustomRequestParamsCallable<M> customRequestParamsCallable;

    public CustomRequestParamsHttpCallable(ICustomRequestParamsCallable<M> jsonCallable) {
        this.customRequestParamsCallable = jsonCallable;
    }

    @Override
    public void onSuccess(M m) {
        if (customRequestParamsCallable != null) {
            customRequestParamsCallable.onSuccess(m);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if (customRequestParamsCallable != null) {
            customRequestParamsCallable.onFailed(code, msg);
        }
    }

    @Override
    public void setRequestParam(RequestParamHolder requestParamHolder) {
        // Replaces the base class's empty hook so the delegate receives the parameter holder.
        if (customRequestParamsCallable != null) {
            customRequestParamsCallable.setRequestParam(requestParamHolder);
        }
    }
}
