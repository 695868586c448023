/*
 * Runs OADaoManagerFactory.handleDatabaseCloseExcpetion on a background timer. The first call to
 * createInstance builds the single instance, and its constructor schedules the check at once. stop
 * shuts the scheduler down.
 */
package com.renvania.service.pool;

import com.zenmelin.service.log.Logger;
import com.renvania.service.db.OADaoManagerFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 定时器管理<br>
 * 目前只用于调用{@code OADaoManagerFactory.handleDatabaseCloseExcpetion()}。
 * {@see com.renvania.service.db.OADaoManagerFactory#handleDatabaseCloseExcpetion()}
 * 
 */
public class ScheduledManager {
    private static final String TAG = ScheduledManager.class.getSimpleName();
    /**
     * Both values are in milliseconds, so the check first runs 5 s after creation and then every 3
     * s, at 5, 8 and 11 s.
     */
    private static final int TASK_QOS_PERIOD = 3000;// 任务执行间隔(采用fixedRate方式)
    private static final int TASK_INITIAL_DELAY = 5000;// 任务初始化延迟
    private ScheduledExecutorService scheduler;
    private Runnable checkDatabaseTask;
    private static ScheduledManager scheduledManager;

    /**
     * 创建{@code ScheduledManager}实例，同时执行调度
     */
    private ScheduledManager() {
        checkDatabaseTask = new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "check database status.", false);
                OADaoManagerFactory.handleDatabaseCloseExcpetion();
            }
        };
        // With a single thread, checks never overlap; a run longer than 3 s delays the next one
        // instead.
        scheduler = Executors.newScheduledThreadPool(1);
        start();
    }

    private void start() {
        // Under scheduleAtFixedRate, an exception thrown by the task cancels all later runs.
        scheduler.scheduleAtFixedRate(checkDatabaseTask, TASK_INITIAL_DELAY, TASK_QOS_PERIOD, TimeUnit.MILLISECONDS);
    }

    /**
     * 调用{@code ScheduledExecutorService}的{@code shutdownNow}
     */
    public void stop() {
        // Interrupts a running check and drops later ones. The static field keeps this instance,
        // so a later createInstance returns the stopped manager.
        scheduler.shutdownNow();
    }

    public static synchronized ScheduledManager createInstance() {
        // The class-level lock keeps concurrent first calls from starting two schedulers.
        if (scheduledManager == null) {
            scheduledManager = new ScheduledManager();
        }
        return scheduledManager;
    }

}
