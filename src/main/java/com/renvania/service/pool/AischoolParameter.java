/*
 * Supplies thread-pool settings through IPoolParameter by forwarding each getter to the
 * ThreadPoolParamter chosen for a pool type. getInstance caches one instance per type in a static
 * map, so repeated calls with one type return the same object. The constructor is private, so
 * getInstance is the only way to obtain one.
 */
package com.renvania.service.pool;

import com.zenmelin.service.pool.interfaces.IPoolParameter;

import java.util.HashMap;
import java.util.Map;

/**
 * 线程池参数组
 */
public class AischoolParameter implements IPoolParameter {

    /**
     * 按线程池类型缓存的参数实例
     */
    private final static Map<String, IPoolParameter> poolParameterMap = new HashMap<String, IPoolParameter>();

    private ThreadPoolParamter threadPoolParamter;

    /**
     * 构造方法
     * 
     * @param type
     *            线程池类型
     */
    private AischoolParameter(int type) {
        // Resolved once at construction; the getters then only delegate.
        threadPoolParamter = ThreadPoolParamter.getInstance(type);
    }

    @Override
    public int getCorePoolSize() {
        return threadPoolParamter.getCorePoolSize();
    }

    @Override
    public int getMaximumPoolSize() {
        return threadPoolParamter.getMaximumPoolSize();
    }

    @Override
    public long getKeepAliveTime() {
        return threadPoolParamter.getKeepAliveTime();
    }

    @Override
    public int getPoolQueueSize() {
        return threadPoolParamter.getPoolQueueSize();
    }

    @Override
    public boolean isAllowCoreThreadTimeOut() {
        return threadPoolParamter.isAllowCoreThreadTimeOut();
    }

    /**
     * 获取指定类型的参数单例
     * 
     * @param type
     *            线程池类型
     * @return 参数单例
     */
    public static synchronized IPoolParameter getInstance(int type) {
        // The type is keyed by its decimal string, so 10 becomes "10". The class-level lock guards
        // the plain HashMap, so concurrent callers cannot both create an instance for one type.
        IPoolParameter instance = poolParameterMap.get(String.valueOf(type));
        if (instance == null) {
            instance = new AischoolParameter(type);
            poolParameterMap.put(String.valueOf(type), instance);
        }
        return instance;
    }
}
