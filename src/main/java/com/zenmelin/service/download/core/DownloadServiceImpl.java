/*
 * Runs HTTP GET downloads on caller-chosen thread pools and reports their progress through one
 * IDownloadServiceCallable. download() checks the parameters and the filters. Then, under the lock
 * of downloadingList, it refuses a duplicate url and filePath pair and registers a DownloadTask
 * before handing it to the pool. The task streams the body to the file, resuming from the file's
 * current length, and on every outcome removes itself from the list before reporting. cancel()
 * marks the task and drops its connection so a blocked read ends, and the task then answers the
 * stored ICancelCallable.
 */
package com.zenmelin.service.download.core;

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
import com.zenmelin.service.pool.core.ThreadPoolFactory;
import com.zenmelin.service.pool.interfaces.IPoolParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionException;

/**
 * HTTP GET 文件下载服务。
 * <p>
 * 每个下载在其IPoolParameter对应的线程池中运行;保存文件已存在时以 Range: bytes=文件长度- 续传,
 * 服务器不支持续传(返回200)时重新下载。回调中的url和filePath是download时传入的原字符串。
 */
public class DownloadServiceImpl implements IDownloadService {

    private static final String TAG = DownloadServiceImpl.class.getSimpleName();

    /**
     * Both timeouts apply to every HttpURLConnection this service opens: 15 s to connect and 30 s
     * between reads.
     */
    private static final int CONNECT_TIMEOUT = 15 * 1000;

    private static final int READ_TIMEOUT = 30 * 1000;

    /** 进度回调的最小间隔(毫秒) */
    private static final long PROGRESS_INTERVAL = 500;

    /**
     * Receives all status, length, progress and result events; it is called only from
     * DownloadTask.run() on the pool thread, not on the caller of download().
     */
    private final IDownloadServiceCallable downloadServiceCallable;

    /** 已接受的下载(排队中或正在下载) */
    private final List<DownloadFileTask> downloadingList = Collections.synchronizedList(new ArrayList<DownloadFileTask>());

    /**
     * Copy-on-write so download() can iterate the filters without a lock while add and remove run
     * on other threads.
     */
    private final List<IDownloadFileFilter> downloadFileFilters = new CopyOnWriteArrayList<IDownloadFileFilter>();

    public DownloadServiceImpl(IDownloadServiceCallable downloadServiceCallable) {
        this.downloadServiceCallable = downloadServiceCallable;
    }

    @Override
    public Object download(String url, String filePath, IPoolParameter poolParameter) {
        // A null argument makes download() return null without touching the list, the same answer
        // a caller gets for a filtered, duplicate or rejected request.
        if (url == null || filePath == null || poolParameter == null) {
            Logger.w(TAG, "download params error, url = " + url + ", filePath = " + filePath + ", poolParameter = "
                    + poolParameter);
            return null;
        }
        // Filters run before the list lock is taken; the first one that returns false ends the
        // loop and refuses the request.
        for (IDownloadFileFilter filter : downloadFileFilters) {
            if (!filter.accept(url, filePath)) {
                Logger.i(TAG, "download refused by filter, url = " + url + ", filePath = " + filePath, true);
                return null;
            }
        }
        DownloadTask task;
        // The duplicate check and the add share one lock hold, so two threads asking for the same
        // url and filePath at once cannot both be accepted.
        synchronized (downloadingList) {
            if (findTask(url, filePath) != null) {
                Logger.i(TAG, "already downloading, url = " + url + ", filePath = " + filePath, true);
                return null;
            }
            task = new DownloadTask(url, filePath);
            downloadingList.add(task);
        }
        try {
            // The task is already listed when it is queued; if the pool rejects it, it is removed
            // again so isDownloading() and later download() calls do not see a task that will
            // never run.
            ThreadPoolFactory.getIThreadPoolManager().execute(poolParameter, task);
        } catch (RejectedExecutionException e) {
            Logger.w(TAG, "download pool is full, url = " + url, e);
            downloadingList.remove(task);
            return null;
        }
        // The task itself is the non-null token of acceptance; it is the same object that appears
        // in getAllDownloading().
        return task;
    }

    @Override
    public List<DownloadFileTask> getAllDownloading() {
        // Returns the live synchronized list, not a copy; it shrinks as tasks end, so callers that
        // iterate it must hold its lock.
        return downloadingList;
    }

    @Override
    public boolean isDownloading(String url, String filePath) {
        synchronized (downloadingList) {
            return findTask(url, filePath) != null;
        }
    }

    @Override
    public void cancel(SimpleDownloadInfo<?> downloadInfo, ICancelCallable cancelCallable) {
        DownloadTask task;
        boolean canceling = false;
        synchronized (downloadingList) {
            // A task is found by exact, null-aware match of both url and filePath, the same key
            // download() uses to refuse duplicates.
            task = findTask(downloadInfo.getUrl(), downloadInfo.getFilePath());
            if (task != null) {
                // A second cancel of a task already being canceled is answered with onFailed below
                // and does not replace the first callable.
                if (task.cancel) {
                    canceling = true;
                } else {
                    // The task answers the callable once it has stopped.
                    task.cancelCallable = cancelCallable;
                    task.cancel = true;
                }
            }
        }
        // All callable answers are made after the lock is released, so callable code never runs
        // while the list is locked.
        if (task == null) {
            // 没有在下载,直接返回取消成功
            if (cancelCallable != null) {
                cancelCallable.onSuccess(downloadInfo);
            }
        } else if (canceling) {
            if (cancelCallable != null) {
                cancelCallable.onFailed(downloadInfo, ServiceExceptionCode.fileIsDownloadingCode.getCodeValue(),
                        downloadInfo.getFilePath() + " is canceling.");
            }
        } else {
            // Closing the connection makes a read blocked in transfer() fail; run() sees cancel
            // set, ignores that error and later answers the stored callable. A task still waiting
            // in the pool has no connection yet, so this does nothing and run() skips the
            // transfer.
            task.disconnect();
        }
    }

    @Override
    public void addDownloadFileFilter(IDownloadFileFilter downloadFileFilter) {
        if (downloadFileFilter != null && !downloadFileFilters.contains(downloadFileFilter)) {
            downloadFileFilters.add(downloadFileFilter);
        }
    }

    @Override
    public void removeDownloadFileFilter(IDownloadFileFilter downloadFileFilter) {
        downloadFileFilters.remove(downloadFileFilter);
    }

    /**
     * Callers hold the list lock.
     */
    private DownloadTask findTask(String url, String filePath) {
        // Linear scan over all accepted tasks; the cast holds because download() is the only place
        // that adds to the list, and it adds only DownloadTask objects.
        for (DownloadFileTask task : downloadingList) {
            if (equals(task.getUrl(), url) && equals(task.getFilePath(), filePath)) {
                return (DownloadTask) task;
            }
        }
        return null;
    }

    /**
     * Null-aware string equality: two nulls match, and a null never matches a non-null.
     */
    private static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 一个下载:排队时在列表中,结束(完成、失败、取消)时先移出列表再回调
     */
    private class DownloadTask extends DownloadFileTask implements Runnable {

        /**
         * The one callback payload for this task; its status and total length are updated in
         * place, so a listener holding the reference sees later changes.
         */
        private final DownloadItemInfo itemInfo;

        /**
         * Read by the worker before each buffer read and after errors; volatile so a cancel set on
         * another thread is seen without the list lock.
         */
        private volatile boolean cancel = false;

        /** 取消回调,在列表锁下设置 */
        private ICancelCallable cancelCallable;

        /**
         * Published by transfer() and cleared when run() ends, so disconnect() from another thread
         * can reach only the connection in use.
         */
        private volatile HttpURLConnection connection;

        DownloadTask(String url, String filePath) {
            super(url, filePath);
            itemInfo = new DownloadItemInfo(url, filePath);
        }

        /**
         * Reads the field once into a local so a concurrent clear between the check and the call
         * cannot cause a null dereference.
         */
        void disconnect() {
            HttpURLConnection conn = connection;
            if (conn != null) {
                conn.disconnect();
            }
        }

        @Override
        public void run() {
            // errorCode ends up as either the HTTP status of a rejected response or a negative
            // ServiceExceptionCode value; onDownloadError receives it unchanged.
            int errorCode = 0;
            String errorMsg = null;
            boolean success = false;
            try {
                // A task canceled while still queued skips the transfer entirely and goes straight
                // to the canceled report.
                if (!cancel) {
                    changeStatus(DownloadStatus.downloading);
                    int status = transfer();
                    // Success also needs cancel to be clear here, so a cancel that lands after the
                    // body is fully written still reports the download as canceled.
                    if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_PARTIAL) {
                        success = !cancel;
                    } else {
                        errorCode = status;
                        errorMsg = "http response code " + status;
                    }
                }
            } catch (IOException e) {
                // Errors caused by the cancel itself, such as the read failing after disconnect(),
                // are neither logged nor reported as failures.
                if (!cancel) {
                    Logger.w(TAG, "download failed, url = " + getUrl() + ", filePath = " + getFilePath(), e);
                    errorCode = ServiceExceptionCode.ioExceptionCode.getCodeValue();
                    errorMsg = e.getLocalizedMessage();
                }
            } catch (RuntimeException e) {
                if (!cancel) {
                    Logger.w(TAG, "download failed, url = " + getUrl() + ", filePath = " + getFilePath(), e);
                    errorCode = ServiceExceptionCode.defaultExceptionCode.getCodeValue();
                    errorMsg = e.getLocalizedMessage();
                }
            } finally {
                // Cleared on every exit path so a later cancel() finds no connection to close.
                connection = null;
            }
            ICancelCallable stoppedCallable;
            // The task leaves the list before any callback, so a listener reacting to the outcome
            // can start the same url and filePath again without being refused as a duplicate. The
            // callable is read under the same lock that cancel() wrote it under.
            synchronized (downloadingList) {
                downloadingList.remove(this);
                stoppedCallable = cancelCallable;
            }
            // Exactly one outcome is reported: finished with onDownloadSuccess, canceled with only
            // a status change, or failed with onDownloadError.
            if (success) {
                changeStatus(DownloadStatus.finished);
                downloadServiceCallable.onDownloadSuccess(itemInfo);
            } else if (cancel) {
                Logger.i(TAG, "download canceled, url = " + getUrl() + ", filePath = " + getFilePath(), true);
                changeStatus(DownloadStatus.canceled);
            } else {
                changeStatus(DownloadStatus.failed);
                downloadServiceCallable.onDownloadError(itemInfo, errorCode, errorMsg);
            }
            // The cancel callable is answered after the outcome, with onSuccess, even when the
            // download ended in success or failure before the cancel took hold.
            if (stoppedCallable != null) {
                SimpleDownloadInfo<Object> info = new SimpleDownloadInfo<Object>();
                info.setUrl(getUrl());
                info.setFilePath(getFilePath());
                stoppedCallable.onSuccess(info);
            }
        }

        /**
         * Updates the shared itemInfo before notifying, so the listener reads the new status from
         * the object it receives.
         */
        private void changeStatus(DownloadStatus status) {
            itemInfo.setStatus(status);
            downloadServiceCallable.onDownloadStatusChanged(itemInfo);
        }

        /**
         * Returns the HTTP status. The body is written only for 200 and 206.
         */
        private int transfer() throws IOException {
            // Only the parent directory is created here; the file itself is created or appended to
            // by the FileOutputStream below.
            File file = new File(getFilePath());
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("can not create directory " + parent);
            }
            // The resume offset is the existing file's length; a missing path or a directory gives
            // 0 and a full request. Example: a 1000-byte partial file asks for bytes=1000-.
            long start = file.isFile() ? file.length() : 0;

            HttpURLConnection conn = (HttpURLConnection) new URL(getUrl()).openConnection();
            // Published before the cancel check: a cancel() that ran earlier saw no connection to
            // close, so this check catches it, and the 0 it returns is reported by run() as
            // canceled because cancel is set.
            connection = conn;
            if (cancel) {
                return 0;
            }
            try {
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(CONNECT_TIMEOUT);
                conn.setReadTimeout(READ_TIMEOUT);
                if (start > 0) {
                    conn.setRequestProperty("Range", "bytes=" + start + "-");
                }
                int status = conn.getResponseCode();
                boolean append;
                // 206 means the server honored the range, so bytes are appended after the existing
                // ones; 200 means the whole body follows, so the file is overwritten from offset
                // 0.
                if (status == HttpURLConnection.HTTP_PARTIAL) {
                    append = true;
                } else if (status == HttpURLConnection.HTTP_OK) {
                    // 服务器不支持续传,从头下载
                    append = false;
                    start = 0;
                } else {
                    // Any other status is returned without reading the body and becomes the error
                    // code in run().
                    return status;
                }
                long contentLength = conn.getContentLength();
                // Content-Length covers only this response, so the total adds the resume offset;
                // getContentLength gives -1 when the length is unknown, and total stays -1.
                // Example: offset 1000 and a 206 with length 500 give a total of 1500.
                long total = contentLength >= 0 ? start + contentLength : -1;
                if (total >= 0) {
                    itemInfo.setTotalLength(total);
                    downloadServiceCallable.onTotalLengthReceived(itemInfo);
                }

                // Progress counts from the offset, so a resumed download starts at its partial
                // size rather than 0.
                long current = start;
                long lastTime = System.currentTimeMillis();
                long lastSize = current;
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(file, append);
                try {
                    byte[] buffer = new byte[8 * 1024];
                    int len;
                    // cancel is checked before each read, so a cancel whose disconnect found no
                    // connection still stops within one 8 KB buffer.
                    while (!cancel && (len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        current += len;
                        long now = System.currentTimeMillis();
                        // A percentage needs a positive total, and reports are throttled to one
                        // per 500 ms. Example: 65536 bytes in 500 ms give a speed of 65536 * 1000
                        // / 500 = 131072 bytes/s, and current 750 of total 1500 gives 50.0
                        // percent.
                        if (total > 0 && now - lastTime >= PROGRESS_INTERVAL) {
                            long speed = (current - lastSize) * 1000 / (now - lastTime);
                            downloadServiceCallable.onCurrentSizeChanged(itemInfo, current * 100.0 / total, speed);
                            lastTime = now;
                            lastSize = current;
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                // A canceled transfer returns the success status; run() still reports it as
                // canceled because it checks cancel again.
                if (cancel) {
                    return status;
                }
                // A stream that ends short of a known total becomes an IOException, which run()
                // reports with ioExceptionCode. Example: 1400 of 1500 bytes fails.
                if (total >= 0 && current != total) {
                    throw new IOException("incomplete download, " + current + " of " + total + " bytes");
                }
                // With no Content-Length, the size is known only now and is reported as the bytes
                // counted, including the resume offset.
                if (total < 0) {
                    // 长度未知时,下载完成后再报告总大小
                    itemInfo.setTotalLength(current);
                    downloadServiceCallable.onTotalLengthReceived(itemInfo);
                }
                long now = System.currentTimeMillis();
                // The last report always says 100 percent; its speed covers the bytes since the
                // previous report, and it is 0 when no time has passed, which avoids a division by
                // zero.
                long speed = now > lastTime ? (current - lastSize) * 1000 / (now - lastTime) : 0;
                downloadServiceCallable.onCurrentSizeChanged(itemInfo, 100, speed);
                return status;
            } finally {
                // Reached on every path through this try block, including error statuses and
                // exceptions, so the connection is always released there.
                conn.disconnect();
            }
        }
    }
}
