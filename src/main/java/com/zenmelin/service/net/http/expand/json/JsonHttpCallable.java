package com.zenmelin.service.net.http.expand.json;

/**
 * The simplest adapter: only success and failure are forwarded. Headers are just logged and
 * request parameters are left unset.
 */
public class JsonHttpCallable<M> extends BaseJsonHttpCallable<M> {
    private IJsonCallable<M> simpleJsonHttpCallable;

    public JsonHttpCallable(IJsonCallable<M> simpleJsonHttpCallable) {
        this.simpleJsonHttpCallable = simpleJsonHttpCallable;
    }

    @Override
    public void onSuccess(M m) {
        // A null delegate drops the result silently.
        if (simpleJsonHttpCallable != null) {
            simpleJsonHttpCallable.onSuccess(m);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if (simpleJsonHttpCallable != null) {
            simpleJsonHttpCallable.onFailed(code, msg);
        }
    }
}
