/*
 * Full callback set for a JSON request: the result, three kinds of error, outgoing headers,
 * request parameters and received headers. DefaultJsonHttpCallable forwards each of its events to
 * one of these. BaseJsonHttpCallable collapses the error methods into a single onFailed.
 */
package com.zenmelin.service.net.http.expand.json;

import com.zenmelin.service.net.http.core.entity.RequestParamHolder;

import java.util.Map;

public interface IJsonHttpCallable<M> {
    /**
     * 处理响应数据
     */
    public void onSuccess(M m);


    /**
     * 处理响应错误<br>
     * 请求错误，或发生异常
     */
    public void onHttpRequestError(int errorCode);

    /**
     * 处理响应码错误，例如：200、404等错误<br>
     */
    public void onResponseCodeError(int responseCode);

    /**
     * 处理数据错误
     */

    public void onResponseDataError(String errorCode, String message, M m);

    /**
     * 添加Http头
     * <p/>key对应http头的字段，vaule对应http头的值</p>
     *
     * @param headers http头
     */
    public void addHttpHeader(Map<String, String> headers);

    /**
     * 设置请求http参数
     */
    void setRequestParam(RequestParamHolder requestParamHolder);

    /**
     * 处理http返回头
     *
     * @param headerFields 获取到的heads
     */
    public void onResponseHeader(Map<String, String> headerFields);
}
