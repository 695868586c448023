/*
 * Opens or creates one SQLite database file, creating its parent directory first, and hands out
 * one DAO instance per DAO class on it. getDataHelper builds a DAO reflectively on its first
 * request, calls initDao with the shared database and entity type, and caches it. close() drops
 * the cache and closes the database.
 */
package com.zenmelin.service.db.manager;

import android.database.sqlite.SQLiteDatabase;

import com.zenmelin.service.db.base.BaseDao;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 一个数据库文件的管理类。按DAO类缓存DAO实例,每个DAO第一次取出时建表。
 */
public class DaoManager {

    private final SQLiteDatabase database;

    private final Map<Class<?>, BaseDao<?, ?>> daoCache = new HashMap<Class<?>, BaseDao<?, ?>>();

    public DaoManager(String absDbPath) {
        File parent = new File(absDbPath).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        database = SQLiteDatabase.openOrCreateDatabase(absDbPath, null);
    }

    /**
     * 获取DAO实例。DAO通过无参构造方法创建,注入数据库和实体类型后执行其建表语句。
     *
     * @param daoClass    DAO类型
     * @param entityClass 实体类型
     */
    @SuppressWarnings("unchecked")
    public synchronized <D extends BaseDao<T, ?>, T> D getDataHelper(Class<D> daoClass, Class<T> entityClass) {
        // The cache is keyed only by DAO class, so a later call with the same class returns the
        // first instance, whatever entityClass is passed.
        D dao = (D) daoCache.get(daoClass);
        if (dao == null) {
            try {
                // Any reflection failure, such as a missing or inaccessible constructor, is
                // wrapped in IllegalStateException with the cause kept.
                dao = daoClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("can not create dao " + daoClass.getName(), e);
            }
            // initDao runs before the DAO is cached, so if it throws, nothing is stored and the
            // next call tries again.
            dao.initDao(database, entityClass);
            daoCache.put(daoClass, dao);
        }
        return dao;
    }

    public boolean isDatabaseIsOpen() {
        return database.isOpen();
    }

    public synchronized void close() {
        daoCache.clear();
        database.close();
    }
}
