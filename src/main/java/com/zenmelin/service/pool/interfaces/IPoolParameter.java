/*
 * Settings that ThreadPoolManager reads once, when this instance's pool is created; values
 * returned later do not reach that pool.
 */
package com.zenmelin.service.pool.interfaces;

/**
 * 线程池参数。Each instance stands for one pool.
 */
public interface IPoolParameter {

    int getCorePoolSize();

    int getMaximumPoolSize();

    /**
     * 空闲线程存活时间（毫秒）
     */
    long getKeepAliveTime();

    int getPoolQueueSize();

    boolean isAllowCoreThreadTimeOut();
}
