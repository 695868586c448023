/*
 * Base for the callback of one request: a subclass must implement onSuccess, and every other hook
 * does nothing by default, so a subclass overrides only the stages it needs. Before calling any
 * hook, the running task injects itself through setHttpService, which lets a callback read the URL
 * and response headers or abort the request.
 */
package com.zenmelin.service.net.http.core.callable;

import com.zenmelin.service.net.http.core.HttpException;
import com.zenmelin.service.net.http.core.entity.RequestParamHolder;

import java.util.Map;

import org.apache.http.HttpEntity;

/**
 * HTTP 回调。HttpTask calls, in this order: setRequestParam, addHttpHeader, onResponseHeader,
 * onSuccess (for every status), or onHttpError when the request or onSuccess throws.
 */
public abstract class AbstractHttpCallable {

    private IHttpService httpService;

    public IHttpService getHttpService() {
        return httpService;
    }

    public void setHttpService(IHttpService httpService) {
        this.httpService = httpService;
    }

    /**
     * The entity is still open when this runs, and HttpTask consumes it as soon as this returns,
     * so the body must be read here and not kept for later.
     */
    public abstract void onSuccess(HttpEntity httpEntity, int responseCode);

    public void onHttpError(HttpException httpException) {
    }

    public void onHttpResponseError(int responseCode) {
    }

    /**
     * 添加请求头
     */
    public void addHttpHeader(Map<String, String> headerFields) {
    }

    /**
     * 响应头
     */
    public void onResponseHeader(Map<String, String> headerFields) {
    }

    /**
     * 设置请求参数
     */
    public void setRequestParam(RequestParamHolder requestParamHolder) {
    }
}
