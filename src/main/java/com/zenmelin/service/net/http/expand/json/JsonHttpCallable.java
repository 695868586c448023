/*
 * Adapts a plain IJsonCallable to the JSON callback chain. It passes success and the merged
 * failure code and message to the delegate, and does nothing when the delegate is null; headers
 * and parameters keep the base defaults.
 */
package com.zenmelin.service.net.http.expand.json;

public class JsonHttpCallable<M> extends BaseJsonHttpCallable<M> {
    private IJsonCallable<M> jsonCallable;

    public JsonHttpCallable(IJsonCallable<M> jsonCallable) {
        this.jsonCallable = jsonCallable;
    }

    @Override
    public void onSuccess(M m) {
        if (jsonCallable != null) {
            jsonCallable.onSuccess(m);
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if (jsonCallable != null) {
            jsonCallable.onFailed(code, msg);
        }
    }
}
