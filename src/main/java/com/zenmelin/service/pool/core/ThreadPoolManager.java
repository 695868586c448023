/*
 * Creates one ThreadPoolExecutor for each IPoolParameter object on first use, then reuses it. Each
 * task is routed by the parameter it carries or is given.
 */
package com.zenmelin.service.pool.core;

import com.zenmelin.service.pool.interfaces.IPoolParameter;
import com.zenmelin.service.pool.interfaces.IThreadPoolManager;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理实现
 */
public class ThreadPoolManager implements IThreadPoolManager {

    /**
     * Keyed by identity, so two parameter objects with equal values still get two separate pools.
     */
    private final Map<IPoolParameter, ThreadPoolExecutor> executors = new IdentityHashMap<IPoolParameter, ThreadPoolExecutor>();

    @Override
    public void execute(ServiceTask<?> serviceTask) {
        execute(serviceTask.getPoolParameter(), serviceTask);
    }

    @Override
    public void execute(IPoolParameter poolParameter, Runnable task) {
        // No rejection handler is set. When the queue is full and all maximum threads are busy,
        // execute throws RejectedExecutionException to the caller.
        getExecutor(poolParameter).execute(task);
    }

    /**
     * synchronized so two threads asking at once for the same new parameter cannot each create and
     * register a pool.
     */
    private synchronized ThreadPoolExecutor getExecutor(IPoolParameter parameter) {
        ThreadPoolExecutor executor = executors.get(parameter);
        if (executor == null) {
            // Keep-alive is read as milliseconds, matching IPoolParameter.
            executor = new ThreadPoolExecutor(parameter.getCorePoolSize(), parameter.getMaximumPoolSize(),
                    parameter.getKeepAliveTime(), TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(parameter.getPoolQueueSize()), new DaemonThreadFactory());
            executor.allowCoreThreadTimeOut(parameter.isAllowCoreThreadTimeOut());
            executors.put(parameter, executor);
        }
        return executor;
    }

    /**
     * Worker threads are daemons, so pending work does not keep the process alive.
     */
    static class DaemonThreadFactory implements ThreadFactory {
        /**
         * Each pool gets its own factory, so thread names restart at service-pool-1 in every pool.
         */
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "service-pool-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
