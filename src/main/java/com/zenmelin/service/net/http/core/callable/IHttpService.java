/*
 * View of the running request that a callback gets through getHttpService.
 */
package com.zenmelin.service.net.http.core.callable;

import java.util.Map;

/**
 * 当前请求，供回调读取
 */
public interface IHttpService {

    String getUrl();

    /**
     * 响应头（不为 null，名称不区分大小写）
     */
    Map<String, String> getHttpHeaderMap();

    void abortRequest();
}
