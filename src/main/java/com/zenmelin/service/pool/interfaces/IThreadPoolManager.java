/*
 * A ServiceTask chooses its own pool; any other Runnable comes with a named pool.
 */
package com.zenmelin.service.pool.interfaces;

import com.zenmelin.service.pool.core.ServiceTask;

/**
 * 线程池管理：每个 IPoolParameter 对应一个线程池
 */
public interface IThreadPoolManager {
    void execute(ServiceTask<?> serviceTask);

    void execute(IPoolParameter poolParameter, Runnable task);
}
