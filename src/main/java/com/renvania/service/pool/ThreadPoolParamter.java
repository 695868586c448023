package com.renvania.service.pool;

import java.util.HashMap;
import java.util.Map;

/**
 * 各类型线程池的参数值（类型见 ThreadPoolConstant）
 */
public class ThreadPoolParamter {

    private final static Map<Integer, ThreadPoolParamter> instanceMap = new HashMap<Integer, ThreadPoolParamter>();

    private int corePoolSize;

    private int maximumPoolSize;

    private ThreadPoolParamter(int corePoolSize, int maximumPoolSize) {
        this.corePoolSize = corePoolSize;
        this.maximumPoolSize = maximumPoolSize;
    }

    /**
     * 获取指定类型的参数，未知类型按工作线程处理
     */
    public static synchronized ThreadPoolParamter getInstance(int type) {
        ThreadPoolParamter instance = instanceMap.get(type);
        if (instance == null) {
            switch (type) {
                case ThreadPoolConstant.TYPE_OTHER_DOWNLOAD:
                    instance = new ThreadPoolParamter(2, 3);
                    break;
                case ThreadPoolConstant.TYPE_BACK_RUN_THREAD:
                    instance = new ThreadPoolParamter(1, 2);
                    break;
                default:
                    instance = new ThreadPoolParamter(3, 5);
                    break;
            }
            instanceMap.put(type, instance);
        }
        return instance;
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
