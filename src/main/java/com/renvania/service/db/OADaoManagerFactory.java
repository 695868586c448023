/*
 * Opens three DaoManagers, one for each database file in the app data directory, looking each one
 * up in DaoManagerFactory by its full path. closeDatabase destroys the same three by the same
 * paths. handleDatabaseCloseExcpetion checks the shared DaoManager cache for any database that is
 * no longer open.
 */
package com.renvania.service.db;

import com.zenmelin.service.db.DaoManagerFactory;
import com.zenmelin.service.db.manager.DaoManager;
import com.zenmelin.service.log.Logger;
import com.renvania.service.utils.sdcardspace.SDCardUtils;

import java.util.Iterator;
import java.util.concurrent.ConcurrentMap;

public class OADaoManagerFactory {
    private static final String TAG = OADaoManagerFactory.class.getSimpleName();

    /**
     * Counts how many closed-database logs have been written; the check in
     * handleDatabaseCloseExcpetion lets at most one through.
     */
    private static Integer count = 0;

    public static DaoManager getServiceDaoManger() {
        String path = SDCardUtils.getAppDataDir("service.db");
        return DaoManagerFactory.getDaoManger(path);
    }

    public static DaoManager getUserDaoManger() {
        String path = SDCardUtils.getAppDataDir("user.db");
        return DaoManagerFactory.getDaoManger(path);
    }

    public static DaoManager getLogicDaoManger() {
        String path = SDCardUtils.getAppDataDir("logic.db");
        return DaoManagerFactory.getDaoManger(path);
    }

    public static void handleDatabaseCloseExcpetion() {
        ConcurrentMap<String, DaoManager> map = DaoManagerFactory.getDaoManagerCache();
        boolean isReopen = false;
        if (map != null) {
            // The cache map is locked while it is iterated, so other code that locks the same map
            // cannot change it during the scan; the scan stops at the first closed manager.
            synchronized (map) {
                Iterator<String> it = map.keySet().iterator();
                while (it.hasNext()) {
                    String name = it.next();
                    DaoManager manager = map.get(name);
                    if (!manager.isDatabaseIsOpen()) {
                        isReopen = true;
                        break;
                    }
                }
            }
        }

        synchronized (count) {
            // Logs only if a closed database was found and nothing has been logged yet, so
            // repeated calls after the first log do nothing.
            if (isReopen && count == 0) {
                count++;
                Logger.i(TAG, "database status is close.the system reboot.", true);
            }
        }
    }

    public static void closeDatabase(){
        DaoManagerFactory.destory(SDCardUtils.getAppDataDir("service.db"));
        DaoManagerFactory.destory(SDCardUtils.getAppDataDir("user.db"));
        DaoManagerFactory.destory(SDCardUtils.getAppDataDir("logic.db"));
    }
}
