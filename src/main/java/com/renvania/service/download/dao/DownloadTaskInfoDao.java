/*
 * Stores rows in t_downloadTask that link a taskId to a downloadId and a status, both saved as
 * text. The insert, delete, update, count and query overrides each wrap the base call in a lock on
 * DownloadTaskInfoDao.class. The helper methods call these overrides, so their database access
 * takes the same lock. getMaxTaskId goes through the locked raw-SQL query as well.
 */
package com.renvania.service.download.dao;

import com.zenmelin.service.db.base.BaseDao;
import com.zenmelin.service.log.Logger;
import com.renvania.service.download.entity.DownloadTaskDb;

import java.util.List;
import java.util.Map;

public class DownloadTaskInfoDao extends BaseDao<DownloadTaskDb, Long> {
	private final static String TAG = DownloadTaskInfoDao.class.getSimpleName();

	public DownloadTaskInfoDao() {

	}

	@Override
	protected String createTable() {
		return "create table if not exists t_downloadTask (taskId INTEGER, downloadId TEXT, downloadStatus TEXT)";
	}

	/**
	 * Returns the largest stored taskId, not the next one: with a max of 4 it returns 4. A null
	 * max gives 0, and an empty result list is logged and gives 1.
	 */
	public Integer getMaxTaskId() {
		String sql = "select max(taskId) as maxTaskId from " + super.getTableName();
		List<Map<String, Object>> resultList = query(sql, (String[]) null);
		int result;
		if (!resultList.isEmpty()) {
			Object maxTaskId = resultList.get(0).get("maxTaskId");
			if (maxTaskId == null) {
				result = 0;
			} else {
				result = Integer.valueOf(maxTaskId.toString());
			}
		} else {
			Logger.d(TAG, "resultList is empty.", false);
			result = 1;
		}
		return result;
	}

	/**
	 * Sets the status on every row whose downloadId matches, and returns how many rows were
	 * changed.
	 */
	public int update(String downloadId, String downloadStatus) {
		DownloadTaskDb update = new DownloadTaskDb();
		update.setDownloadStatus(downloadStatus);
		DownloadTaskDb where = new DownloadTaskDb();
		where.setDownloadId(downloadId);
		return update(update, where);
	}

	public List<DownloadTaskDb> queryByTaskId(Integer taskId) {
		DownloadTaskDb where = new DownloadTaskDb();
		where.setTaskId(taskId);
		return query(where, DownloadTaskDb.class);
	}

	public List<DownloadTaskDb> queryByDownloadId(Integer downloadId) {
		DownloadTaskDb where = new DownloadTaskDb();
		where.setDownloadId(String.valueOf(downloadId));
		return query(where, DownloadTaskDb.class);
	}

	public List<DownloadTaskDb> queryByDownloadErrorList() {
		// Selects every row whose downloadStatus is not 5.
		String sql = "select * from " + getTableName() + " where downloadStatus != 5";
		List<DownloadTaskDb> resultList = query(sql, null, DownloadTaskDb.class);
		return resultList;
	}

    @Override
    public Long insert(DownloadTaskDb entity) {
        // The locks here are reentrant, so a helper that calls another locked override on the same
        // thread does not block itself.
        synchronized (DownloadTaskInfoDao.class){
            return super.insert(entity);
        }
    }

    @Override
    public int delete(DownloadTaskDb entity) {
        synchronized (DownloadTaskInfoDao.class){
            return super.delete(entity);
        }
    }

    @Override
    public int update(DownloadTaskDb entity, DownloadTaskDb where) {
        synchronized (DownloadTaskInfoDao.class){
            return super.update(entity,where);
        }
    }

    @Override
    public List<DownloadTaskDb> query(DownloadTaskDb entity, Class<DownloadTaskDb> entityClass) {
        synchronized (DownloadTaskInfoDao.class){
            return super.query(entity,entityClass);
        }
    }

    @Override
    public Long queryCount(DownloadTaskDb entity) {
        synchronized (DownloadTaskInfoDao.class){
            return super.queryCount(entity);
        }
    }

    @Override
    public List<DownloadTaskDb> query(String sql, String[] selectionArgs, Class<DownloadTaskDb> entityClass) {
        synchronized (DownloadTaskInfoDao.class){
            return super.query(sql,selectionArgs,entityClass);
        }
    }

    @Override
    public List<Map<String, Object>> query(String sql, String[] selectionArgs) {
        synchronized (DownloadTaskInfoDao.class){
            return super.query(sql,selectionArgs);
        }
    }
}
