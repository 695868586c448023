/*
 * Single shared instance describing the HTTP pool. ThreadPoolManager keys pools by object
 * identity, so using only this instance makes all HTTP tasks share one pool.
 */
package com.zenmelin.service.net.http.core.entity;

import com.zenmelin.service.pool.interfaces.IPoolParameter;

/**
 * HTTP 请求线程池参数。
 * The HTTP pool is its own, so long downloads on the work pool cannot hold up requests.
 */
public class HttpPoolParameter implements IPoolParameter {

    private static final HttpPoolParameter instance = new HttpPoolParameter();

    private HttpPoolParameter() {
    }

    public static HttpPoolParameter getInstance() {
        return instance;
    }

    @Override
    public int getCorePoolSize() {
        return 5;
    }

    @Override
    public int getMaximumPoolSize() {
        return 10;
    }

    @Override
    public long getKeepAliveTime() {
        return 5000;
    }

    @Override
    public int getPoolQueueSize() {
        // With this bounded queue the executor runs up to 5 threads, then queues up to 100 tasks,
        // and only then grows to 10 threads; a task beyond that is rejected.
        return 100;
    }

    @Override
    public boolean isAllowCoreThreadTimeOut() {
        // Core threads also exit after 5000 ms idle, so a quiet pool holds no threads.
        return true;
    }
}
