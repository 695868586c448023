/*
 * Supplies thread pool settings per pool type. Core and maximum sizes vary by type, while
 * keep-alive time, queue size and core-thread timeout are the same for every type.
 */
package com.renvania.service.pool;

/**
 * 各类型线程池的参数值（类型见 ThreadPoolConstant）
 */
public class ThreadPoolParamter {

    private int corePoolSize;

    private int maximumPoolSize;

    /**
     * Private, so instances come only from getInstance.
     */
    private ThreadPoolParamter(int corePoolSize, int maximumPoolSize) {
        this.corePoolSize = corePoolSize;
        this.maximumPoolSize = maximumPoolSize;
    }

    /**
     * 获取指定类型的参数，未知类型按工作线程处理（AischoolParameter 按类型缓存结果）
     */
    public static ThreadPoolParamter getInstance(int type) {
        // Each type maps to a core and a maximum thread count: TYPE_OTHER_DOWNLOAD gives 2 and 3,
        // TYPE_BACK_RUN_THREAD gives 1 and 2, and any other type gives 3 and 5. A new object is
        // built on every call.
        switch (type) {
            case ThreadPoolConstant.TYPE_OTHER_DOWNLOAD:
                return new ThreadPoolParamter(2, 3);
            case ThreadPoolConstant.TYPE_BACK_RUN_THREAD:
                return new ThreadPoolParamter(1, 2);
            default:
                return new ThreadPoolParamter(3, 5);
        }
    }

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public int getMaximumPoolSize() {
        return maximumPoolSize;
    }

    public long getKeepAliveTime() {
        return ThreadPoolConstant.KEEP_ALIVE_TIME;
    }

    public int getPoolQueueSize() {
        return ThreadPoolConstant.DEFAULT_WORK_QUEUE_SIZE;
    }

    public boolean isAllowCoreThreadTimeOut() {
        return true;
    }
}
