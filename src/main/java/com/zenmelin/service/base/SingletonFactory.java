/*
 * Keeps one instance per class in a shared map, building it on first request through the class's
 * no-argument constructor. Calls for different classes share one creation lock. releaseCache
 * empties the map.
 */
package com.zenmelin.service.base;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 单例工厂：每个类一个实例，首次获取时通过无参构造方法创建
 */
public class SingletonFactory {

    private static final Map<Class<?>, Object> instanceCache = new ConcurrentHashMap<Class<?>, Object>();

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> clazz) {
        // The fast path reads the ConcurrentHashMap without locking once an instance exists.
        Object instance = instanceCache.get(clazz);
        if (instance == null) {
            // One lock for all classes, so a constructor that asks for another singleton can
            // re-enter.
            synchronized (SingletonFactory.class) {
                // The second lookup under the lock stops two threads that both missed from
                // building two instances.
                instance = instanceCache.get(clazz);
                if (instance == null) {
                    try {
                        Constructor<T> constructor = clazz.getDeclaredConstructor();
                        // setAccessible lets classes with a private constructor be created here
                        // too.
                        constructor.setAccessible(true);
                        instance = constructor.newInstance();
                    } catch (Exception e) {
                        // When creation fails nothing is cached, so the next call tries the
                        // constructor again.
                        throw new IllegalStateException("can not create " + clazz.getName(), e);
                    }
                    // The instance is stored only after its constructor has finished, so other
                    // threads never get a partly built object.
                    instanceCache.put(clazz, instance);
                }
            }
        }
        return (T) instance;
    }

    /**
     * Later calls build new instances, while objects handed out earlier remain with their holders.
     */
    public static void releaseCache() {
        instanceCache.clear();
    }
}
