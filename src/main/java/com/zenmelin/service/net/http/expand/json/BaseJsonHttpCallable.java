/*
 * Funnels both error kinds of IJsonHttpCallable into a single onFailed(code, msg). The header,
 * parameter and response-header hooks get a debug log or empty default, leaving subclasses to
 * supply onSuccess and onFailed.
 */
package com.zenmelin.service.net.http.expand.json;

import com.zenmelin.service.log.Logger;
import com.zenmelin.service.net.http.core.entity.RequestParamHolder;

import java.util.Map;

public abstract class BaseJsonHttpCallable<M> implements IJsonHttpCallable<M> {

    private static final String TAG = BaseJsonHttpCallable.class.getSimpleName();
    @Override
    public void addHttpHeader(Map<String, String> headerFields) {
        Logger.d(TAG,""+headerFields,false);
    }
    @Override
    public void onHttpRequestError(int errorCode) {
        // Request and response-code errors carry no message, so msg is null on these paths.
        onFailed(errorCode, null);
    }

    @Override
    public void onResponseCodeError(int responseCode) {
        onFailed(responseCode, null);
    }

    @Override
    public void setRequestParam(RequestParamHolder requestParamHolder) {
    }

    @Override
    public void onResponseHeader(Map<String, String> headerFields) {

    }

    public abstract void onFailed(int code, String msg);

    @Override
    public void onResponseDataError(String code, String msg, M m) {
        // parseInt throws NumberFormatException for a non-numeric code such as "E01", so such a
        // code never reaches onFailed.
        onFailed(Integer.parseInt(code), msg);
    }
}
