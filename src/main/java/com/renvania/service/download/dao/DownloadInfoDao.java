/*
 * Stores download records in the t_downloadInfo table and keeps the unfinished ones cached in
 * downloadInfoList. init fills the cache from the database, updates each record's currentLen to
 * match the file on disk, and sorts the list newest id first. Lookups by id, or by url and path,
 * check the cache first and fall back to the database. Writes go to the database and then to the
 * cache, and a few methods touch only the cache. Every method that uses the cache locks
 * DownloadInfoDao.class, so they all share one lock. The cache is empty until init or addRecrod
 * fills it.
 */
package com.renvania.service.download.dao;

import com.zenmelin.service.db.base.BaseDao;
import com.zenmelin.service.download.entity.DownloadStatus;
import com.zenmelin.service.log.Logger;
import com.zenmelin.service.utils.file.FileUtil;
import com.renvania.service.download.entity.DownloadInfo;
import com.renvania.service.download.entity.DownloadStopMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DownloadInfoDao extends BaseDao<DownloadInfo, Long> {

	private static final String TAG = DownloadInfoDao.class.getSimpleName();

	/**
	 * Cache of records that are not finished; each entry is matched to its table row by id.
	 */
	private List<DownloadInfo> downloadInfoList = Collections.synchronizedList(new ArrayList<DownloadInfo>());
	private DownloadInfoComparator downloadInfoComparator = new DownloadInfoComparator();

	public DownloadInfoDao() {
		Logger.i(TAG, "DownloadInfoDao......instractor", false);
	}

	@Override
	protected String createTable() {
		// The id is not autoincrement; addRecrod supplies it through generateRecordId.
		// unique(filePath) allows only one row per target file.
		return "create table if not exists  " + "t_downloadInfo (" + "id Integer primary key , " + "url TEXT not null,"
				+ "filePath TEXT not null, " + "displayName TEXT, " + "status Integer, " + "totalLen Long, "
				+ "currentLen Long," + "startTime Long," + "finishTime Long," + "userId TEXT, "
				+ "httpTaskType TEXT," + "priority  Integer," + "stopMode Integer," + "downloadMaxSizeKey TEXT,"
				+ "unique(filePath)" + ")";
	}

	public boolean init() {
		synchronized (DownloadInfoDao.class) {
			Logger.i(TAG, "DownloadInfoDao......init()", false);
			downloadInfoList.clear();
			// Replaces the cache with every row whose status is not finished. Failed, waiting and
			// other unfinished records are all kept.
			downloadInfoList = super.query("select * from " + super.getTableName() + " where status !="
					+ DownloadStatus.finished.getValue(), null, DownloadInfo.class);
			for (DownloadInfo downloadInfo : downloadInfoList) {
				updateCurrentLength(downloadInfo);
			}
			// The comparator sorts by id in descending order, so ids 3, 7, 5 become 7, 5, 3.
			Collections.sort(downloadInfoList, downloadInfoComparator);
			Logger.i(TAG, "downloadInfoList = " + downloadInfoList, true);
			return true;
		}
	}

	/****
	 * 更新下载任务文件大小
	 * @param downloadInfo
     */
	private void updateCurrentLength(DownloadInfo downloadInfo) {
		// Makes the stored currentLen match the file's real size. A file that does not exist has
		// length 0, so its currentLen is reset to 0.
		boolean update = false;
		File file = new File(downloadInfo.getFilePath());
		Long fileLength = file.length();
		if (fileLength.longValue() != downloadInfo.getCurrentLen().longValue()) {
			downloadInfo.setCurrentLen(fileLength);
			update = true;
		}
		// A file bigger than the expected total is marked failed, and currentLen is cleared only
		// if the delete works. Since totalLen starts at 0, any partial file found before the total
		// length was recorded also takes this branch: a 100-byte file with totalLen 0 is deleted
		// and marked failed.
		if (fileLength > downloadInfo.getTotalLen()) {
			boolean result = FileUtil.deleteFile(file);
			if (result) {
				downloadInfo.setCurrentLen(0L);
				downloadInfo.setStatus(DownloadStatus.failed.getValue());
				update = true;
			} else {
				downloadInfo.setStatus(DownloadStatus.failed.getValue());
				update = true;
			}
		}
		if (update)
			updateRecord(downloadInfo);
	}

	/**
	 * 更新下载记录
	 * @param record
     */
	public int updateRecord(DownloadInfo record) {
		// Matches the row by id alone and writes every field of record.
		DownloadInfo where = new DownloadInfo();
		where.setId(record.getId());
		int result = 0;
		synchronized (DownloadInfoDao.class) {
			try {
				result = super.update(record, where);
			} catch (Throwable e) {
				Logger.w(TAG, e.getLocalizedMessage(), e);
			}
			// The cache is updated only when the database update changed a row. A thrown error
			// leaves result at 0, so the cached entry stays as it was and 0 is returned.
			if (result > 0) {
				for (int i = 0; i < downloadInfoList.size(); i++)
					if (downloadInfoList.get(i).getId().intValue() == record.getId().intValue()) {
						downloadInfoList.set(i, record);
						break;
					}
			}
		}
		return result;
	}

	/**
	 * 通过记录Id查找所有符合条件的文件下载记录
	 * @param recordId
     * @return
     */
	public DownloadInfo findRecordById(int recordId) {
		synchronized (DownloadInfoDao.class) {
			for (DownloadInfo info : downloadInfoList) {
				if (info.getId() == recordId) {
					return info;
				}
			}

			// A record that is not in the cache, such as a finished one, is read from the database
			// but is not added to the cache.
			DownloadInfo where = new DownloadInfo();
			where.setId(recordId);
			List<DownloadInfo> resultList = super.query(where, DownloadInfo.class, null, null, null);
			if (resultList.size() > 0) {
				return resultList.get(0);
			} else {
				return null;
			}
		}
	}

	/**
	 * 查找所有符合条件的文件下载记录
	 * @param url
	 * @param filePath
     * @return
     */
	public DownloadInfo findRecord(String url, String filePath) {
		synchronized (DownloadInfoDao.class) {
			for (DownloadInfo info : downloadInfoList) {
				if (info.getUrl().equals(url) && info.getFilePath().equals(filePath)) {
					return info;
				}
			}

			DownloadInfo where = new DownloadInfo();
			where.setUrl(url);
			where.setFilePath(filePath);
			List<DownloadInfo> resultList = super.query(where, DownloadInfo.class, null, null, null);
			if (resultList.size() > 0) {
				return resultList.get(0);
			} else {
				return null;
			}
		}
	}

	/**
	 * Reads only the database and ignores the cache; returns every row with this filePath.
	 */
	public List<DownloadInfo> findRecord(String filePath) {
		synchronized (DownloadInfoDao.class) {
			DownloadInfo where = new DownloadInfo();
			where.setFilePath(filePath);
			List<DownloadInfo> resultList = super.query(where, DownloadInfo.class, null, null, null);
			return resultList;
		}
	}

	/**
	 * Saves the new length to the database first, then to the cached entry with the same id, if
	 * there is one.
	 */
	public void updateCurrentLen(int id, Long currentLen) {
		synchronized (DownloadInfoDao.class) {
			// 更新数据库
			DownloadInfo entity = new DownloadInfo();
			entity.setCurrentLen(currentLen);
			DownloadInfo where = new DownloadInfo();
			where.setId(id);
			super.update(entity, where);

			// 更新内存
			for (DownloadInfo record : downloadInfoList) {
				if (record.getId() == id) {
					record.setCurrentLen(currentLen);
					break;
				}
			}
		}
	}

	/**
	 * 更新内存中当前下载文件的大小
	 * @param id
	 * @param currentLen
     */
	public void updateMemeryCurrentLen(int id, Long currentLen) {
		// Changes only the cached entry; the database keeps the old length until updateCurrentLen
		// or updateRecord writes it.
		synchronized (DownloadInfoDao.class) {
			// 更新内存
			for (DownloadInfo record : downloadInfoList) {
				if (record.getId() == id) {
					record.setCurrentLen(currentLen);
					break;
				}
			}
		}
	}

	/**
	 * 生成最大的任务ID
     * @return
     */
	private Integer generateRecordId() {
		// An empty table gives a null max, so the first id is 1; if the largest id is 7, the next
		// is 8.
		String sql = "select max(id) as maxValue from " + super.getTableName();
		int maxId = 0;
		synchronized (DownloadInfoDao.class) {
			List<Map<String, Object>> resultList = super.query(sql, (String[]) null);
			Object value = resultList.get(0).get("maxValue");
			if (value != null) {
				maxId = Integer.parseInt(String.valueOf(value));
			}
		}
		return maxId + 1;
	}

	/**
	 * 将下载任务添加到记录中
	 * @param url
	 * @param filePath
	 * @param displayName
	 * @param taskType
	 * @param priority
     * @return
     */
	public int addRecrod(String url, String filePath, String displayName, String taskType, int priority,
						 String downloadFileSizeKey) {
		// Returns the new id, or -1 when a record with the same url and filePath, or another record
		// with the same filePath, already exists.
		// Lookup and insert share the reentrant class lock, so no other caller can add the same
		// pair in between.
		synchronized (DownloadInfoDao.class) {
			int result = -1;
			DownloadInfo existDownloadInfo = findRecord(url, filePath);
			// 不存在
			if (existDownloadInfo == null) {
				DownloadInfo record = new DownloadInfo();
				record.setId(generateRecordId());
				record.setUrl(url);
				record.setFilePath(filePath);
				record.setDisplayName(displayName);
				record.setHttpTaskType(taskType);
				record.setStatus(DownloadStatus.waitting.getValue());
				record.setTotalLen(0L);
				record.setCurrentLen(0L);
				record.setStartTime(System.currentTimeMillis());
				record.setFinishTime(0L);
				record.setPriority(priority);
				record.setStopMode(DownloadStopMode.auto.getValue());
				record.setDownloadMaxSizeKey(downloadFileSizeKey);
				// A refused insert (another record owns filePath) caches nothing and returns -1.
				if (super.insert(record) != -1) {
					downloadInfoList.add(record);
					result = record.getId();
				}
			}
			return result;
		}
	}

	/**
	 * 移除下载记录
	 * @param id
     * @return
     */
	public boolean removeRecord(int id) {
		DownloadInfo downloadRecord = new DownloadInfo();
		downloadRecord.setId(id);
		synchronized (DownloadInfoDao.class) {
			// Deletes the row and its cached entry; returns true whatever the delete reports.
			super.delete(downloadRecord);
			for (int i = 0; i < downloadInfoList.size(); i++) {
				if (downloadInfoList.get(i).getId() == id) {
					downloadInfoList.remove(i);
					break;
				}
			}
		}
		return true;
	}

	/**
	 * 在内存中移除
	 * @param id
     * @return
     */
	public boolean removeRecordFromMemery(int id) {
		// The database row is kept, so findRecordById can still read it back from the table.
		synchronized (DownloadInfoDao.class) {
			for (int i = 0; i < downloadInfoList.size(); i++) {
				if (downloadInfoList.get(i).getId() == id) {
					downloadInfoList.remove(i);
					break;
				}
			}
		}
		return true;
	}

	/**
	 * 获取下载任务列表
     * @return
     */
	public List<DownloadInfo> getDownloadInfoList() {
		// Returns the cache list itself, not a copy, so callers see, and share, later changes made
		// through this class.
		return downloadInfoList;
	}

	/**
	 * 获取需要取消的任务列表
     * @return
     */
	public List<DownloadInfo> findAllAutoCancelRecords() {
		List<DownloadInfo> resultList = new ArrayList<DownloadInfo>();
		synchronized (DownloadInfoDao.class) {
			for (int i = 0; i < downloadInfoList.size(); i++) {
				DownloadInfo downloadInfo = downloadInfoList.get(i);
				// Keeps records that are neither failed nor finished and whose stopMode is auto.
				// The result is a new list, but it holds the same cached objects.
				if (downloadInfo.getStatus() != DownloadStatus.failed.getValue()
						&& downloadInfo.getStatus() != DownloadStatus.finished.getValue()
						&& downloadInfo.getStopMode() == DownloadStopMode.auto.getValue()) {
					resultList.add(downloadInfo);
				}
			}
		}

		if (!resultList.isEmpty()) {
			Collections.sort(resultList, downloadInfoComparator);
		}
		return resultList;
	}

	/**
	 * 获取所有下载任务情况
	 */
	public List<DownloadInfo> getAllDownInfos() {
		DownloadInfo downloadInfo = new DownloadInfo();
		// Reads the database, not the cache, with an empty example entity, newest id first, so
		// finished records are included.
		List<DownloadInfo> downloadInfoList = query(downloadInfo, DownloadInfo.class, "id desc", null, null);
		return downloadInfoList;
	}

	class DownloadInfoComparator implements Comparator<DownloadInfo> {

		@Override
		public int compare(DownloadInfo lhs, DownloadInfo rhs) {
			// Subtracting lhs from rhs gives a descending order: ids 5 and 9 give 9 − 5 > 0, so 9
			// sorts first.
			return rhs.getId() - lhs.getId();
		}

	}
}
