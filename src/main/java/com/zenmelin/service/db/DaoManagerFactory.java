/*
 * Keeps one DaoManager per database path, opening it on first request. destory removes a database
 * from the cache and closes it. The key is the path string exactly as given, so two spellings of
 * the same file get separate managers.
 */
package com.zenmelin.service.db;

import com.zenmelin.service.db.manager.DaoManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 按数据库文件的绝对路径缓存DaoManager,每个数据库文件只打开一次。
 */
public class DaoManagerFactory {

    private static final ConcurrentMap<String, DaoManager> daoManagerCache = new ConcurrentHashMap<String, DaoManager>();

    /**
     * 获取(必要时打开)指定路径数据库的DaoManager
     *
     * @param absDbPath 数据库文件绝对路径
     */
    public static DaoManager getDaoManger(String absDbPath) {
        // The lookup and the insert run under one lock, so concurrent callers for a new path share
        // a single DaoManager.
        synchronized (daoManagerCache) {
            DaoManager daoManager = daoManagerCache.get(absDbPath);
            if (daoManager == null) {
                // The manager is opened while the lock is held, so callers for any path wait for
                // it.
                daoManager = new DaoManager(absDbPath);
                daoManagerCache.put(absDbPath, daoManager);
            }
            return daoManager;
        }
    }

    /**
     * Returns the live map itself, so callers see later changes and any change they make affects
     * the cache.
     */
    public static ConcurrentMap<String, DaoManager> getDaoManagerCache() {
        return daoManagerCache;
    }

    /**
     * 关闭指定路径的数据库,并从缓存中移除
     *
     * @param path 数据库文件绝对路径
     */
    public static void destory(String path) {
        DaoManager daoManager;
        synchronized (daoManagerCache) {
            // Only the removal is locked, while close runs outside the lock; a later getDaoManger
            // for the same path opens a new manager.
            daoManager = daoManagerCache.remove(path);
        }
        if (daoManager != null) {
            daoManager.close();
        }
    }
}
