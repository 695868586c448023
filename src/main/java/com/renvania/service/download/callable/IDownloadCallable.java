package com.renvania.service.download.callable;

import com.zenmelin.service.download.entity.DownloadStatus;

/**
 * Listener for the lifecycle of a download. Every callback carries the downloadId, so one listener
 * can follow several downloads. Sizes are in bytes, and progress is a percentage.
 */
public interface IDownloadCallable {
    /**
     * 下载状态改变的时候调用该接口
     *
     * @param downloadId
     * @param downloadStatus
     */
    void onDownloadStatusChanged(int downloadId, DownloadStatus downloadStatus);

    /**
     * 返回当前文件的总大小（单位字节）
     *
     * @param downloadId
     * @param totalLength
     */
    void onTotalLengthReceived(int downloadId, long totalLength);

    /**
     * 更新已下载文件的大小（单位百分比和字节）
     *
     * @param downloadId
     * @param progress
     * @param currentSize
     */
    void onCurrentSizeChanged(int downloadId, double progress, long currentSize);

    /**
     * 下载完成
     *
     * @param downloadId
     */
    void onDownloadSuccess(int downloadId);

    /**
     * 下载出错
     *
     * @param downloadId
     * @param errorCode
     * @param errorMessage
     */
    void onDownloadError(int downloadId, int errorCode, String errorMessage);

    /**
     * 添加下载任务成功
     *
     * @param downloadId
     */
    void onDownloadInfoAdd(int downloadId);

    /**
     * 移除下载任务
     *
     * @param downloadId
     */
    void onDownloadInfoRemove(int downloadId);
}
