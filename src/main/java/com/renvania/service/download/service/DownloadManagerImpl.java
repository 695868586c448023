/*
 * Keeps one database record per download, keyed by URL and file path, and hands the actual
 * transfers to a download service. The anonymous service callback finds the record by URL and
 * path, writes status, length or finish data to it, and then passes an id-based event to every
 * registered listener. Success and error both start a delayed pass that resumes records stopped by
 * the priority rules. download creates or reuses a record, checks its status against the file on
 * disk, and applies three priority levels: low and middle requests wait while a different
 * high-priority task runs, and an accepted high or middle task stops the other running tasks with
 * the auto stop mode. Remove and re-download cancel a running task first and continue only from
 * the cancel callback.
 */
package com.renvania.service.download.service;

import com.zenmelin.service.db.annotations.DbTransactional;
import com.zenmelin.service.download.core.DownloadServiceImpl;
import com.zenmelin.service.download.entity.DownloadFileTask;
import com.zenmelin.service.download.entity.DownloadItemInfo;
import com.zenmelin.service.download.entity.DownloadStatus;
import com.zenmelin.service.download.entity.SimpleDownloadInfo;
import com.zenmelin.service.download.interfaces.ICancelCallable;
import com.zenmelin.service.download.interfaces.IDownloadFileFilter;
import com.zenmelin.service.download.interfaces.IDownloadService;
import com.zenmelin.service.download.interfaces.IDownloadServiceCallable;
import com.zenmelin.service.exception.ServiceExceptionCode;
import com.zenmelin.service.log.Logger;
import com.zenmelin.service.pool.ThreadUtil;
import com.zenmelin.service.pool.interfaces.IRunnableExecuteWork;
import com.zenmelin.service.utils.date.DateUtil;
import com.zenmelin.service.utils.file.FileUtil;
import com.renvania.service.db.OADaoManagerFactory;
import com.renvania.service.download.callable.IDownloadCallable;
import com.renvania.service.download.callable.IReDownloadCallable;
import com.renvania.service.download.callable.IRemoveDownloadCallable;
import com.renvania.service.download.callable.ITaskCancelCallable;
import com.renvania.service.download.dao.DownloadInfoDao;
import com.renvania.service.download.entity.DownloadInfo;
import com.renvania.service.download.entity.DownloadMatchInfo;
import com.renvania.service.download.entity.DownloadStopMode;
import com.renvania.service.download.entity.Priority;
import com.renvania.service.download.entity.TaskItemInfo;
import com.renvania.service.download.interfaces.IDownloadManager;
import com.renvania.service.pool.AischoolParameter;
import com.renvania.service.pool.ThreadPoolConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadManagerImpl implements IDownloadManager {
	private final static String TAG = DownloadManagerImpl.class
			.getSimpleName();
	/**
	 * Records are looked up either by id or by the URL and path pair; the record id is the
	 * download id that callers and listeners receive.
	 */
	private final DownloadInfoDao downloadDao; // 下载数据库操作类。
	/**
	 * Iteration works on a snapshot, so a listener added or removed during a notification pass
	 * does not disturb that loop.
	 */
	private final List<IDownloadCallable> listeners = new CopyOnWriteArrayList<IDownloadCallable>();
	/**
	 * Built in the constructor with the callback below; every transfer is started, queried and
	 * cancelled through it.
	 */
	private IDownloadService downloadService;//下载service的接口
	/**
	 * Service events name a file by URL and path, while listeners expect a record id; events for a
	 * file that has no record are dropped without notifying anyone.
	 */
	private IDownloadServiceCallable downloadServiceCallable = new IDownloadServiceCallable() {

		@Override
		public void onDownloadStatusChanged(DownloadItemInfo downloadItemInfo) {
			// 更新数据库状态
			DownloadInfo downloadInfo = findDownloadInfo(downloadItemInfo.getUrl(), downloadItemInfo.getFilePath());
			if (downloadInfo != null) {
				// The enum's numeric value is what the record stores, and it is written to the
				// table before listeners hear of the change.
				downloadInfo.setStatus(downloadItemInfo.getStatus().getValue());
				downloadDao.updateRecord(downloadInfo);
				synchronized (listeners) {
					for (IDownloadCallable listener : listeners) {
						listener.onDownloadStatusChanged(downloadInfo.getId(), downloadItemInfo.getStatus());
					}
				}
			}
		}

		@Override
		public void onTotalLengthReceived(DownloadItemInfo downloadItemInfo) {
			// 更新文件大小
			DownloadInfo downloadInfo = findDownloadInfo(downloadItemInfo.getUrl(), downloadItemInfo.getFilePath());
			if (downloadInfo != null) {
				// download and findDownloadMatchInfo later compare this stored total with the size
				// of the file on disk to decide whether a file is complete.
				downloadInfo.setTotalLen(downloadItemInfo.getTotalLength());
				downloadDao.updateRecord(downloadInfo);
				synchronized (listeners) {
					for (IDownloadCallable listener : listeners) {
						listener.onTotalLengthReceived(downloadInfo.getId(), downloadItemInfo.getTotalLength());
					}
				}
			}

		}

		@Override
		public void onCurrentSizeChanged(DownloadItemInfo downloadItemInfo, double percent, long speed) {
			// 百分比变化
			DownloadInfo downloadInfo = findDownloadInfo(downloadItemInfo.getUrl(), downloadItemInfo.getFilePath());
			// Progress is only forwarded to listeners, never stored; the record keeps its earlier
			// current length until success or error writes the size found on disk.
			if (downloadInfo != null) {
				synchronized (listeners) {
					for (IDownloadCallable listener : listeners) {
						listener.onCurrentSizeChanged(downloadInfo.getId(), percent, speed);
					}
				}
			}

		}

		@Override
		public void onDownloadSuccess(DownloadItemInfo downloadItemInfo) {
			// 更新数据库状态信息
			DownloadInfo downloadInfo = findDownloadInfo(downloadItemInfo.getUrl(), downloadItemInfo.getFilePath());
			if (downloadInfo != null) {
				// 更新数据库文件大小
				File downloadFile = new File(downloadItemInfo.getFilePath());
				// The current length comes from the file on disk, not from the event.
				downloadInfo.setCurrentLen(downloadFile.length());
				// 设置完成时间
				downloadInfo.setFinishTime(DateUtil.getSystemDateTime().getTime());
				// Replaces the auto stop mode that download writes before it starts the transfer.
				downloadInfo.setStopMode(DownloadStopMode.hand.getValue());
				downloadDao.updateRecord(downloadInfo);
				synchronized (listeners) {
					for (IDownloadCallable listener : listeners) {
						listener.onDownloadSuccess(downloadInfo.getId());
					}
				}
			}
			// Runs even when no record matched, so every successful transfer gives auto-stopped
			// records a chance to resume.
			resumeAutoCancelItem();
		}

		@Override
		public void onDownloadError(DownloadItemInfo downloadItemInfo, int error, String errorMsg) {
			DownloadInfo downloadInfo = findDownloadInfo(downloadItemInfo.getUrl(), downloadItemInfo.getFilePath());
			if (downloadInfo != null) {
				File downloadFile = new File(downloadItemInfo.getFilePath());
				// Stores the partial size on disk so the record shows how far the transfer got
				// before the error.
				downloadInfo.setCurrentLen(downloadFile.length());
				downloadDao.updateRecord(downloadInfo);
				synchronized (listeners) {
					for (IDownloadCallable listener : listeners) {
						listener.onDownloadError(downloadInfo.getId(), error, errorMsg);
					}
				}
			}
			// Same delayed resume pass as on success.
			resumeAutoCancelItem();
		}

	};
	/**
	 * Created lazily by getInstance, which is synchronized, so only one manager is built.
	 */
	private static DownloadManagerImpl downloadManagerImpl = null;

	public static synchronized IDownloadManager getInstance() {
		if (downloadManagerImpl == null) {
			downloadManagerImpl = new DownloadManagerImpl();
		}
		return downloadManagerImpl;
	}

	private DownloadManagerImpl() {
		super();
		downloadDao = OADaoManagerFactory.getServiceDaoManger().getDataHelper(DownloadInfoDao.class, DownloadInfo.class);
		// The service gets the bridge callback at construction, so its events reach this manager
		// from its first transfer onward.
		downloadService = new DownloadServiceImpl(downloadServiceCallable);
	}

	@Override
	public int download(String url, String filePath) {
		// Uses an empty display name, the work-thread task type, low priority and no size key.
		return download(url, filePath, "", String.valueOf(ThreadPoolConstant.TYPE_WORK_THREAD),
				Priority.low, null);
	}

	@Override
	public int download(String url, String filePath, String displayFileName, String httpTaskType, Priority priority, String downloadFileSizeKey) {
		// -1 is returned for invalid parameters and when no record can be added or found.
		int downloadId = -1;// 下载编号
		DownloadInfo downloadInfo; // 下载信息对象
		// Invalid input is reported to listeners as id -1 with the parameter error code. Each
		// listener call is wrapped so that one listener that throws does not stop the others.
		if (url == null || filePath == null) {
			Logger.w(TAG, "download method parameter is illegal," + "url = " + url + ", taskType = " + httpTaskType
					+ ", filePath = " + filePath);
			synchronized (listeners) {
				for (IDownloadCallable listener : listeners) {
					try {
						listener.onDownloadError(-1, ServiceExceptionCode.paramsErrorCode.getCodeValue(), " method params error.");
					} catch (RuntimeException e) {
						Logger.w(TAG, e.getLocalizedMessage(), e);
					}
				}
			}
			return downloadId;
		}

		// A null display name is only logged and is stored as given if a record is added.
		if (displayFileName == null) {
			Logger.w(TAG, "display name  is null." + displayFileName);
		}
		if (priority == null) {
			Logger.w(TAG, "priority is null.");
			priority = Priority.low;
		}

		// The File object normalizes the path, and the same normalized form is used for every
		// lookup, insert and service call below.
		File file = new File(filePath);
		downloadInfo = downloadDao.findRecord(url, file.getPath());
		// 离线数据库没有找到记录条目,尝试添加记录到数据库
		if (downloadInfo == null) {
			// 判断同路径的记录条目
			List<DownloadInfo> downList = findDownloadInfo(file.getPath());
			// Another URL already owns this path: listeners get the same-path error, and the
			// existing record's id is returned, so a second URL is not given the same file.
			if (downList.size() > 0) {
				synchronized (listeners) {
					for (IDownloadCallable listener : listeners) {
						try {
							listener.onDownloadError(downList.get(0).getId(),
									ServiceExceptionCode.sameDownloadFilePathCode.getCodeValue(), file.getPath()
											+ " has existed.add record to table failed.");
						} catch (RuntimeException e) {
							Logger.w(TAG, e.getLocalizedMessage(), e);
						}
					}
				}
				return downList.get(0).getId();
			}
			// 数据库没有记录条目,并且同路径的记录不存在,尝试添加到数据库
			downloadId = downloadDao.addRecrod(url, file.getPath(), displayFileName, String.valueOf(httpTaskType),
					priority.getValue(), downloadFileSizeKey);
			// If the insert fails, the table is queried again so that a row which exists in spite
			// of the failure is still used.
			if (downloadId != -1) {
				downloadInfo = downloadDao.findRecordById(downloadId);
				synchronized (listeners) {
					for (IDownloadCallable listener : listeners) {
						try {
							listener.onDownloadInfoAdd(downloadId);
						} catch (RuntimeException e) {
							Logger.w(TAG, e.getLocalizedMessage(), e);
						}
					}
				}
			} else {// 添加到数据库失败,再次从数据库里面查询
				downloadInfo = downloadDao.findRecord(url, file.getPath());
			}
		}
		// 判断是否已经正在下载
		if (isDownloading(url, file.getPath())) {
			Logger.i(TAG, "url:" + url + " filePath:" + file.getPath() + " is already downloading.", true);
			synchronized (listeners) {
				for (IDownloadCallable listener : listeners) {
					try {
						listener.onDownloadError(downloadInfo.getId(), ServiceExceptionCode.fileIsDownloadingCode.getCodeValue(),
								file.getPath() + " is downloading,not download again.");
					} catch (RuntimeException e) {
						Logger.w(TAG, e.getLocalizedMessage(), e);
					}
				}
			}
			return downloadInfo.getId();
		}

		// From here on a record exists, whether it was found, newly added or read again after a
		// failed insert.
		if (downloadInfo != null) {
			downloadId = downloadInfo.getId();
			// 更新优先级
			downloadInfo.setPriority(priority.getValue());
			// 如果文件真实存在,而且文件大小与数据库一致,设置为完成状态
			if (downloadInfo.getStatus() == DownloadStatus.finished.getValue()) {
				if (file.exists() && downloadInfo.getTotalLen().longValue() == file.length()) {
				} else {
					downloadInfo.setStatus(DownloadStatus.failed.getValue());
				}
			} else if (downloadInfo.getTotalLen().longValue() == 0
					|| file.length() == 0) {
				Logger.d(TAG, "download id:" + downloadInfo.getId() + " file length or totallen is zero.", false);
			} else if (downloadInfo.getTotalLen() == file.length()) {
				downloadInfo.setStatus(DownloadStatus.finished
						.getValue());
			}
			// 设置为主动停止方式
			downloadInfo.setStopMode(DownloadStopMode.auto.getValue());
			downloadDao.updateRecord(downloadInfo);
			// 再次检查下载完成状态,如果是完成状态,就不需要继续下载了
			if (downloadInfo.getStatus() == DownloadStatus.finished.getValue()) {
				Logger.i(TAG,
						"file already download. downloadId:" + downloadInfo.getId() + ",url:" + url + ",filePath:"
								+ file.getPath(), true);
				final int finishedId = downloadInfo.getId();
				synchronized (listeners) {
					// The lock covers only the submission of the work; the listener loop runs
					// later on the pool thread without holding it.
					ThreadUtil.execute(new IRunnableExecuteWork() {

						@Override
						public void run() {
							// 稍作延时后再通知完成
							ThreadUtil.sleepCurrentThread(3000);
							for (IDownloadCallable listener : listeners) {
								try {
									listener.onDownloadStatusChanged(finishedId,
											DownloadStatus.finished);
									listener.onDownloadSuccess(finishedId);
								} catch (RuntimeException e) {
									Logger.w(TAG, e.getLocalizedMessage(), e);
								}
							}
						}
					});
				}
				downloadDao.removeRecordFromMemery(downloadInfo.getId());
				return downloadId;
			}
			// Running tasks as the service reports them, locked while the two loops below iterate
			// over them.
			List<DownloadFileTask> taskList = downloadService
					.getAllDownloading();
			//检查优先级,如果自己不是高优先级，并且已存在高优先级的任务，先不加入到下载列表中
			if (priority != Priority.high) {
				synchronized (taskList) {
					for (DownloadFileTask task : taskList) {
						DownloadInfo taskInfo = downloadDao.findRecord(
								task.getUrl(), task.getFilePath());
						if (taskInfo == null
								|| taskInfo.getPriority().intValue() != Priority.high.getValue()) {
							continue;
						}
						//判断是一同一个文件
						boolean sameFile = task.getUrl().equals(downloadInfo.getUrl())
								&& task.getFilePath().equals(downloadInfo.getFilePath());
						if (!sameFile) {
							return downloadId;
						}
						break;
					}
				}
			}
			// httpTaskType must be a decimal integer string, because it is parsed here to choose
			// the service parameters. The request counts as accepted when the service returns a
			// non-null task.
			boolean accepted = downloadService.download(url, file.getPath(), AischoolParameter.getInstance(Integer.valueOf(httpTaskType))) != null;
			// An accepted high or middle task stops every other running task that has a record. It
			// uses the auto stop mode rather than hand, and its own file is skipped.
			if (accepted && (priority == Priority.high || priority == Priority.middle)) {
				// 对于等级为high或者middle的任务，如果加入下载队列中，停止其他任务,但是不能停止自己
				synchronized (taskList) {
					for (DownloadFileTask task : taskList) {
						//判断是一同一个文件
						boolean sameFile = task.getUrl().equals(downloadInfo.getUrl())
								&& task.getFilePath().equals(downloadInfo.getFilePath());
						if (sameFile) {
							Logger.i(TAG, "downId:" + downloadInfo.getId() + " is downloading.", false);
							continue;
						}
						//将优先级为high或者middle的任务，停止其他任务
						DownloadInfo taskInfo = downloadDao.findRecord(task.getUrl(), task.getFilePath());
						if (taskInfo != null) {
							cancel(taskInfo.getId(), null, DownloadStopMode.auto);
						}
					}
				}
			}
		} else {
			// Reached when the record could be neither added nor found again after a failed
			// insert.
			Logger.w(TAG, "add download info to table failed," + " url:" + url + ";filePath" + file.getPath());
			downloadId = -1;
		}
		return downloadId;
	}

	@Override
	public int download(TaskItemInfo taskItemInfo, String displayFileName) {
		int downloadId = -1;// 下载编号
		// A null item, URL or path is only logged, and -1 is returned.
		if (taskItemInfo != null && taskItemInfo.getUrl() != null && taskItemInfo.getFilePath() != null) {
			DownloadInfo downloadInfo = findDownloadInfo(taskItemInfo
					.getUrl(), taskItemInfo.getFilePath());
			// An existing record is resumed on a pool thread with its stored priority, so the id
			// returns before any start; the item's own priority and task type are ignored in this
			// case.
			if (downloadInfo != null) {
				downloadId = downloadInfo.getId();
				resumeItem(downloadInfo.getId(), Priority.getInstance(downloadInfo.getPriority()));
			} else {
				downloadId = download(taskItemInfo.getUrl(), taskItemInfo
						.getFilePath(), displayFileName, taskItemInfo.getTaskType(), taskItemInfo.getPriority(),
						taskItemInfo.getDownloadFileSizeKey());
			}
		} else {
			Logger.w(TAG, "taskItemInfo illegal.taskItemInfo = " + taskItemInfo);
		}
		return downloadId;
	}

	@Override
	public void resumeItem(final int downloadId, Priority priority) {
		Logger.i(TAG, "resumeItem downloadId = " + downloadId + " priority = " + priority, true);
		// The priority is passed into the pool task through this map. A null value means the
		// record's stored priority is used, or low when the record holds none.
		final Map<String, Object> resumeMap = new HashMap<String, Object>();
		resumeMap.put("priority", priority);
		ThreadUtil.execute(new IRunnableExecuteWork() {

			@Override
			public void run() {
				// This check runs on the pool thread just before download, which repeats the check
				// itself.
				if (isDownloading(downloadId)) {
					Logger.i(TAG, downloadId + " is downloading,not resume again.", true);
					return;
				}
				Logger.i(TAG, "resume downloadId=" + downloadId, true);
				DownloadInfo downloadInfo = downloadDao.findRecordById(downloadId);
				Priority mapPriority = (Priority) resumeMap.get("priority");
				if (downloadInfo != null) {
					Priority priority;
					if (mapPriority != null) {
						priority = mapPriority;
					} else {
						priority = Priority.getInstance(downloadInfo.getPriority() == null ? Priority.low.getValue() : downloadInfo.getPriority());
					}
					File file = new File(downloadInfo.getFilePath());
					downloadInfo.setStopMode(DownloadStopMode.auto.getValue());
					downloadDao.updateRecord(downloadInfo);
					// The display name and size key are passed as null because download uses them
					// only when it adds a new record, and this record already exists.
					download(downloadInfo.getUrl(), file.getPath(),
							null, downloadInfo.getHttpTaskType(), priority,
							null);
				} else {
					Logger.i(TAG, "resumeItem failed,because download table not find record." + "downloadId:"
							+ downloadId, true);
				}
			}
		});
	}

	@Override
	public void resumeAutoCancelItem() {
		// The 3-second wait runs on a pool thread, so the service callback that triggered this
		// pass returns at once.
		ThreadUtil.execute(new IRunnableExecuteWork() {

			@Override
			public void run() {
				ThreadUtil.sleepCurrentThread(3000);
				List<DownloadFileTask> taskList = downloadService.getAllDownloading();
				if (taskList != null) {
					synchronized (taskList) {
						// 是否有高优先级的任务
						boolean hasHighTask = false;
						for (DownloadFileTask task : taskList) {
							DownloadInfo taskInfo = downloadDao.findRecord(task.getUrl(), task.getFilePath());
							if (taskInfo != null && taskInfo.getPriority().intValue() == Priority.high.getValue()) {
								hasHighTask = true;
								break;
							}
						}
						// Resuming happens only while no high-priority task runs. Among
						// auto-cancelled records not running now, the first high one is resumed
						// alone; otherwise the first middle one alone; otherwise all of them as a
						// batch. For example, records with priorities low, middle and middle
						// resume only the first middle one.
						if (!hasHighTask) {
							downloadDao.init();
							List<DownloadInfo> allAutoCancelList = downloadDao.findAllAutoCancelRecords();
							Logger.i(TAG, "allAutoCancelList = " + allAutoCancelList, false);
							//真实没有处于下载的任务列表
							List<DownloadInfo> notDownloadingList = new ArrayList<DownloadInfo>();
							for (DownloadInfo downloadInfo : allAutoCancelList) {
								if (!isDownloading(downloadInfo.getId())) {
									notDownloadingList.add(downloadInfo);
								}
							}
							for (DownloadInfo downloadInfo : notDownloadingList) {
								//如果待下载列表存在高优先级任务，只下载高优先级的任务
								if (downloadInfo.getPriority() == Priority.high.getValue()) {
									resumeItem(downloadInfo.getId(), Priority.high);
									return;
								}
							}
							for (DownloadInfo downloadInfo : notDownloadingList) {
								//如果待下载列表存在中优先级任务，只下载中优先级的任务
								if (downloadInfo.getPriority() == Priority.middle.getValue()) {
									resumeItem(downloadInfo.getId(), Priority.middle);
									return;
								}
							}
							batchResumeItem(notDownloadingList);
						}
					}
				}
			}
		});
	}

	/**
	 * 恢复指定的数据
	 *
	 * @param downloadList
	 */
	private void batchResumeItem(List<DownloadInfo> downloadList) {
		// Each item gets its own pool task with its stored priority; a null list does nothing.
		if (downloadList != null) {
			for (DownloadInfo item : downloadList) {
				resumeItem(item.getId(), Priority.getInstance(item.getPriority()));
			}
		}
	}

	@Override
	public void cancel(final int downloadId, final ITaskCancelCallable cancelCallable, DownloadStopMode downloadStopMode) {
		Logger.i(TAG, "cancel downloadId = " + downloadId, true);
		// A null stop mode defaults to auto.
		if (downloadStopMode == null) {
			downloadStopMode = DownloadStopMode.auto;
		}
		DownloadInfo downloadInfo = downloadDao.findRecordById(downloadId);
		if (downloadInfo != null) {
			//任务不在下载,直接返回取消成功
			if (!isDownloading(downloadInfo.getId())) {
				if (cancelCallable != null) {
					try {
						cancelCallable.onCanceled(downloadId);
					} catch (RuntimeException e) {
						Logger.w(TAG, e.getLocalizedMessage(), e);
					}
				}
				return;
			}
			if (downloadInfo != null) {
				// The stop mode is stored before the service is asked, so the record keeps hand
				// for cancels by the user or by removal and auto for priority preemption.
				downloadInfo.setStopMode(downloadStopMode.getValue());
				downloadDao.updateRecord(downloadInfo);
			}
			SimpleDownloadInfo<Object> simpleDownloadInfo = new SimpleDownloadInfo<Object>();
			simpleDownloadInfo.setUrl(downloadInfo.getUrl());
			simpleDownloadInfo.setFilePath(downloadInfo.getFilePath());
			// The service reports the outcome through onSuccess or onFailed, which map to
			// onCancelSuccess and onCancelFailed with the record's id.
			downloadService.cancel(simpleDownloadInfo, new ICancelCallable() {
				@Override
				public void onSuccess(SimpleDownloadInfo<?> task) {
					//关闭成功
					if (cancelCallable != null) {
						cancelCallable.onCancelSuccess(downloadInfo.getId());
					}
				}

				@Override
				public void onFailed(SimpleDownloadInfo<?> task, int errorCode, String errorMsg) {
					//取消失败
					if (cancelCallable != null) {
						cancelCallable.onCancelFailed(downloadInfo.getId());
					}
				}
			});
		} else {
			// An unknown id is also reported through onCanceled.
			if(cancelCallable != null){
				try {
					cancelCallable.onCanceled(downloadId);
				} catch (RuntimeException e) {
					Logger.w(TAG, e.getLocalizedMessage(), e);
				}
			}
		}
	}

	@Override
	public void removeDownload(final int downloadId, final IRemoveDownloadCallable removeDownloadCallable) {
		// Runs on a pool thread, so the callback fires off the caller's thread.
		ThreadUtil.execute(new IRunnableExecuteWork() {

			@Override
			public void run() {
				removeDownloadItem(downloadId, removeDownloadCallable);
			}
		});
	}

	/**
	 * 从下载列表中删除指定的下载对象
	 *
	 * @param downloadId
	 */
	private void removeDownloadItem(final int downloadId, final IRemoveDownloadCallable removeDownloadCallable) {
		// 删除掉下载信息
		DownloadInfo downloadInfo = downloadDao.findRecordById(downloadId);
		if (downloadInfo == null) {
			Logger.i(TAG, "removeDownload failed,not find download record by downloadId:" + downloadId, true);
			if (removeDownloadCallable != null) {
				removeDownloadCallable.onFailed(downloadId);
			}
		} else {
			final DownloadInfo fDownloadInfo = downloadInfo;
			//取消正在下载的任务
			if (isDownloading(downloadId)) {
				cancel(downloadId, new ITaskCancelCallable() {

					@Override
					public void onCanceled(int downloadId) {
						removeDownloadProcess(fDownloadInfo, removeDownloadCallable);
					}

					@Override
					public void onCancelSuccess(int downloadId) {
						removeDownloadProcess(fDownloadInfo, removeDownloadCallable);
					}

					@Override
					public void onCancelFailed(int downloadId) {
						Logger.i(TAG, "the task canceling,not cancel again.", true);
						if (removeDownloadCallable != null) {
							removeDownloadCallable.onFailed(downloadId);
						}
					}
				}, DownloadStopMode.hand);
			} else {
				removeDownloadProcess(fDownloadInfo, removeDownloadCallable);
			}
		}
	}

	@DbTransactional
	private void removeDownloadProcess(DownloadInfo downloadInfo, IRemoveDownloadCallable removeDownloadCallable) {
		// The row is deleted first. Only when that succeeds are listeners notified, the file
		// deleted and onSuccess called; the result of the file deletion is not checked.
		if (downloadDao.removeRecord(downloadInfo.getId())) {
			synchronized (listeners) {
				for (IDownloadCallable listener : listeners) {
					listener.onDownloadInfoRemove(downloadInfo.getId());
				}
			}
			//删除磁盘文件
			FileUtil.deleteFile(new File(downloadInfo.getFilePath()));
			if (removeDownloadCallable != null) {
				removeDownloadCallable.onSuccess(downloadInfo.getId());
			}
		} else {
			Logger.i(TAG, "removeDownload failed. downloadInfo:" + downloadInfo, true);
			if (removeDownloadCallable != null) {
				removeDownloadCallable.onFailed(downloadInfo.getId());
			}
		}
	}

	@Override
	public void reDownload(final int downloadId, final IReDownloadCallable reDownloadCallable) {
		// Runs on a pool thread and, like removal, cancels a running task first and resets only
		// from the cancel callback.
		ThreadUtil.execute(new IRunnableExecuteWork() {

			@Override
			public void run() {
				final DownloadInfo downloadInfo = downloadDao.findRecordById(downloadId);
				if (downloadInfo == null) {
					Logger.i(TAG, "reDownload failed," + "not find record from download table,downloadId="
							+ downloadId, true);
					if (reDownloadCallable != null) {
						reDownloadCallable.onFailed(downloadId);
					}
					return;
				}
				if (isDownloading(downloadId)) {
					cancel(downloadId, new ITaskCancelCallable() {

						@Override
						public void onCanceled(int downloadId) {
							reDownloadProcess(downloadInfo, reDownloadCallable);
						}

						@Override
						public void onCancelSuccess(int downloadId) {
							reDownloadProcess(downloadInfo, reDownloadCallable);
						}

						@Override
						public void onCancelFailed(int downloadId) {
							if (reDownloadCallable != null) {
								reDownloadCallable.onFailed(downloadId);
							}
						}
					}, DownloadStopMode.hand);
				} else {
					reDownloadProcess(downloadInfo, reDownloadCallable);
				}
			}
		});
	}

	private void reDownloadProcess(DownloadInfo downloadInfo, IReDownloadCallable reDownloadCallable) {
		// 删除掉本地文件
		File file = new File(downloadInfo.getFilePath());
		// The old file must be deleted before anything else changes; if deletion fails, onFailed
		// is reported and the record stays untouched.
		if (!FileUtil.deleteFile(file)) {
			Logger.i(TAG, "reDownload delete old file failed", true);
			if (reDownloadCallable != null) {
				reDownloadCallable.onFailed(downloadInfo.getId());
			}
			return;
		}
		// 重置下载对象属性，并且更新数据库
		downloadInfo.setCurrentLen(0L);
		downloadInfo.setFinishTime(0L);
		downloadInfo.setStatus(DownloadStatus.waitting.getValue());
		downloadInfo.setTotalLen(0L);
		downloadInfo.setPriority(Priority.middle.getValue());
		downloadInfo.setStopMode(DownloadStopMode.auto.getValue());
		int row = downloadDao.updateRecord(downloadInfo);
		// onSuccess means the row was reset, not that the file downloaded, since it fires before
		// the transfer is started.
		if (row > 0) {
			if (reDownloadCallable != null) {
				reDownloadCallable.onSuccess(downloadInfo.getId());
			}
		} else {
			Logger.i(TAG, "reDownload delete old file failed", true);
			if (reDownloadCallable != null) {
				reDownloadCallable.onFailed(downloadInfo.getId());
			}
			return;
		}
		// Restarts with the stored task type and the middle priority just written.
		download(downloadInfo.getUrl(), file.getPath(),
				null, downloadInfo.getHttpTaskType(),
				Priority.getInstance(downloadInfo.getPriority()),
				null);
	}

	@Override
	public DownloadInfo findDownloadInfo(String url, String filePath) {
		return downloadDao.findRecord(url, filePath);
	}

	@Override
	public List<DownloadInfo> findDownloadInfo(String filePath) {
		return downloadDao.findRecord(filePath);
	}

	@Override
	public DownloadInfo findDownloadInfo(int downloadId) {
		return downloadDao.findRecordById(downloadId);
	}

	@Override
	public void addDownloadCallable(IDownloadCallable listener) {
		// Equal listeners are rejected with a warning, so each receives one call per event.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		} else {
			Logger.w(TAG, "this download callable already exist,not add again. object: " + listener);
		}
	}

	@Override
	public void removeDownloadCallable(IDownloadCallable listener) {
		Logger.i(TAG, "remove downloadCallable.", true);
		listeners.remove(listener);
	}

	@Override
	public void addDownloadFileFilter(IDownloadFileFilter downloadFileFilter) {
		// Filters go straight to the service, which applies them; this manager keeps no copy.
		downloadService.addDownloadFileFilter(downloadFileFilter);
	}

	@Override
	public void removeDownloadFileFilter(IDownloadFileFilter downloadFileFilter) {
		downloadService.removeDownloadFileFilter(downloadFileFilter);
	}

	@Override
	public boolean isDownloading(int downloadId) {
		DownloadInfo downloadInfo = downloadDao.findRecordById(downloadId);
		if (downloadInfo != null) {
			return downloadService.isDownloading(downloadInfo.getUrl(), downloadInfo.getFilePath());
		} else {
			return false;
		}
	}

	@Override
	public boolean isDownloading(String url, String filePath) {
		// Only the case where both values are null stops here; a single null value is passed on to
		// the service.
		if (url == null && filePath == null) {
			Logger.w(TAG, "url or filePath is null url = " + url + ",filePath = " + filePath);
			return false;
		}
		return downloadService.isDownloading(url, filePath);
	}

	@Override
	public DownloadMatchInfo findDownloadMatchInfo(int downloadId) {
		DownloadInfo downloadInfo = findDownloadInfo(downloadId);
		if (downloadInfo == null) {
			Logger.i(TAG, "findDownloadMatchInfo downloadInfo is null.", true);
			return DownloadMatchInfo.downloadInfoNotExisted;
		}
		if (isDownloading(downloadId)) {
			Logger.i(TAG, "findDownloadMatchInfo downloadId:" + downloadId + " is downloading. file length match.", true);
			return DownloadMatchInfo.downloadInfoMatch;
		}
		File downloadFile = new File(downloadInfo.getFilePath());
		if (downloadFile.length() == downloadInfo.getTotalLen()) {
			return DownloadMatchInfo.downloadInfoMatch;
		} else {
			return DownloadMatchInfo.downloadInfoMismatch;
		}
	}

	@Override
	public DownloadMatchInfo findDownloadMatchInfo(String filePath) {
		// When several records share the path, only the first one returned is checked.
		List<DownloadInfo> downloadInfos = findDownloadInfo(filePath);
		if (downloadInfos.isEmpty()) {
			Logger.i(TAG, "findDownloadMatchInfo downloadInfo is null. filePath = " + filePath, true);
			return DownloadMatchInfo.downloadInfoNotExisted;
		}

		return findDownloadMatchInfo(downloadInfos.get(0).getId());
	}

	@Override
	public List<DownloadInfo> findAllFailedDownloadInfo() {
		//查找下载状态不为完成的所有任务
		String sql = " SELECT * FROM " + downloadDao.getTableName() + " where status != " + DownloadStatus.finished.getValue();
		return downloadDao.query(sql, new String[0], DownloadInfo.class);
	}

}
