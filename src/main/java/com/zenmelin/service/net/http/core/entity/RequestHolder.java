/*
 * Everything HttpTask needs for one call: the object to send as query or body, the target URL and
 * the callback. Nothing is checked here; these values are first used when the task runs.
 */
package com.zenmelin.service.net.http.core.entity;

import com.zenmelin.service.net.http.core.callable.AbstractHttpCallable;

/**
 * 请求描述：请求对象、地址、回调
 */
public class RequestHolder<T> {

    private T requestInfo;

    private String url;

    private AbstractHttpCallable httpCallable;

    public T getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(T requestInfo) {
        this.requestInfo = requestInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AbstractHttpCallable getHttpCallable() {
        return httpCallable;
    }

    public void setHttpCallable(AbstractHttpCallable httpCallable) {
        this.httpCallable = httpCallable;
    }
}
