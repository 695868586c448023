/*
 * Adapter that lets an HttpTask go to ThreadPoolManager: it supplies the pool parameters that
 * choose the pool. It also logs anything that escapes HttpTask, such as an exception thrown by
 * onHttpError itself.
 */
package com.zenmelin.service.pool.core;

import com.zenmelin.service.log.Logger;
import com.zenmelin.service.net.http.core.callable.HttpTask;
import com.zenmelin.service.pool.interfaces.IPoolParameter;

/**
 * 线程池任务：包装一个 HttpTask，并提供其线程池参数
 */
public class ServiceTask<T> implements Runnable {

    private static final String TAG = ServiceTask.class.getSimpleName();

    private HttpTask<T> httpTask;

    public ServiceTask(HttpTask<T> httpTask) {
        this.httpTask = httpTask;
    }

    public IPoolParameter getPoolParameter() {
        return httpTask.getPoolParameter();
    }

    @Override
    public void run() {
        try {
            httpTask.run();
        } catch (Throwable t) {
            Logger.e(TAG, t.getLocalizedMessage(), t);
        }
    }
}
