/*
 * Contract for starting, listing, checking and canceling downloads keyed by url plus save path,
 * and for filters that can veto new downloads.
 */
package com.zenmelin.service.download.interfaces;

import com.zenmelin.service.download.entity.DownloadFileTask;
import com.zenmelin.service.download.entity.SimpleDownloadInfo;
import com.zenmelin.service.pool.interfaces.IPoolParameter;

import java.util.List;

/**
 * 文件下载服务。一个下载由url和保存路径标识。
 */
public interface IDownloadService {
    /**
     * 在指定参数的线程池中下载文件,已有部分文件时断点续传
     *
     * @return 接受时返回非空对象,不接受(参数为空、已在下载、被过滤、线程池已满)时返回null
     */
    Object download(String url, String filePath, IPoolParameter poolParameter);

    /**
     * 已接受的下载列表。遍历时须对列表加锁。
     */
    List<DownloadFileTask> getAllDownloading();

    boolean isDownloading(String url, String filePath);

    /**
     * The callable is answered when the download stops, at once if nothing matches, or with
     * onFailed if a cancel is already under way.
     */
    void cancel(SimpleDownloadInfo<?> downloadInfo, ICancelCallable cancelCallable);

    void addDownloadFileFilter(IDownloadFileFilter downloadFileFilter);

    void removeDownloadFileFilter(IDownloadFileFilter downloadFileFilter);
}
