/*
 * Work for ThreadUtil.execute; run declares no checked exceptions.
 */
package com.zenmelin.service.pool.interfaces;

/**
 * 线程池执行的工作单元
 */
public interface IRunnableExecuteWork {
    void run();
}
