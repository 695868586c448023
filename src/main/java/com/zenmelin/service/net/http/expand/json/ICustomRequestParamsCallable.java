/*
 * Caller callbacks for a JSON request's result, plus a hook that fills the request parameter
 * holder.
 */
package com.zenmelin.service.net.http.expand.json;

import com.zenmelin.service.net.http.core.entity.RequestParamHolder;

public interface ICustomRequestParamsCallable<M> {
    public void onSuccess(M m);

    public void onFailed(int code, String msg);

    public void setRequestParam(RequestParamHolder requestParamHolder);
}
