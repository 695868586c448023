/*
 * Holds the one process-wide ThreadPoolManager, so all callers share the same set of pools.
 */
package com.zenmelin.service.pool.core;

import com.zenmelin.service.pool.interfaces.IThreadPoolManager;

/**
 * 线程池管理工厂
 */
public class ThreadPoolFactory {

    private static final IThreadPoolManager threadPoolManager = new ThreadPoolManager();

    public static IThreadPoolManager getIThreadPoolManager() {
        return threadPoolManager;
    }
}
