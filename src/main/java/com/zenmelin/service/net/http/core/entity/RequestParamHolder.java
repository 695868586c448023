/*
 * Filled in by the callable in setRequestParam, then read right away by HttpTask to choose the
 * method.
 */
package com.zenmelin.service.net.http.core.entity;

/**
 * 请求参数，由回调在请求发出前填写
 */
public class RequestParamHolder {

    private RequestType requestType = RequestType.Post;

    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }
}
