/*
 * Runs loose background work outside the HTTP pools. execute hands each job to a shared cached
 * pool, which starts a thread whenever none is idle, and logs anything the job throws.
 * sleepCurrentThread is a sleep that logs an interruption instead of throwing it.
 */
package com.zenmelin.service.pool;

import com.zenmelin.service.log.Logger;
import com.zenmelin.service.pool.interfaces.IRunnableExecuteWork;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台线程工具
 */
public class ThreadUtil {

    private static final String TAG = ThreadUtil.class.getSimpleName();

    /**
     * Shared by every thread the factory makes, so names run thread-util-1, thread-util-2 and so
     * on for the life of the process.
     */
    private static final AtomicInteger count = new AtomicInteger();

    /**
     * Grows as needed and lets idle threads go after a minute. Threads are daemons.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(), new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "thread-util-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Runs the work on a background thread. Anything it throws is logged.
     */
    public static void execute(final IRunnableExecuteWork work) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    work.run();
                } catch (Throwable t) {
                    // Catching Throwable means errors as well as exceptions end up in Logger and
                    // not in the pool thread.
                    Logger.e(TAG, t.getLocalizedMessage(), t);
                }
            }
        });
    }

    public static void sleepCurrentThread(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // On interrupt the sleep ends early and the method returns normally; the thread's
            // interrupt status is left cleared.
            Logger.w(TAG, e.getLocalizedMessage(), e);
        }
    }
}
