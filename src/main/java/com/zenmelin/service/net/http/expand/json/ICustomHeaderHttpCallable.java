/*
 * Caller callbacks for a JSON request's result, plus a hook that adds outgoing headers.
 */
package com.zenmelin.service.net.http.expand.json;

import java.util.Map;

public interface ICustomHeaderHttpCallable<M> {
    public void onSuccess(M m);
    public void onFailed(int code, String msg);
    public void addHttpHeader(Map<String,String> headerFields);
}
