/*
 * Adapts an ICustomHeaderHttpCallable to the JSON callback chain. Success, failure and header
 * building are forwarded to it, and each call does nothing when the delegate is null.
 */
package com.zenmelin.service.net.http.expand.json;

import java.util.Map;

public class CustomHeaderHttpCallable<M> extends BaseJsonHttpCallable<M> {
    private ICustomHeaderHttpCallable<M> customHeaderHttpCallable;

    public CustomHeaderHttpCallable(ICustomHeaderHttpCallable<M> customHeaderHttpCallable) {
        this.customHeaderHttpCallable = customHeaderHttpCallable;
    }

    @Override
    public void onSuccess(M m) {
        if (customHeaderHttpCallable != null) {
            customHeaderHttpCallable.onSuccess(m);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if (customHeaderHttpCallable != null) {
            customHeaderHttpCallable.onFailed(code, msg);
        }
    }

    @Override
    public void addHttpHeader(Map<String, String> headerFields) {
        // The base class logs the map first; then the delegate adds its own entries to that same
        // map.
        super.addHttpHeader(headerFields);
        if (customHeaderHttpCallable != null) {
            customHeaderHttpCallable.addHttpHeader(headerFields);
        }
    }
}
