/*
 * Listener for a download service's events; every method receives the same mutable
 * DownloadItemInfo for a given download.
 */
package com.zenmelin.service.download.interfaces;

import com.zenmelin.service.download.entity.DownloadItemInfo;

/**
 * 下载服务的事件回调,在下载线程上调用。一次下载的顺序:
 * 状态(downloading) -> 总大小 -> 进度... -> 状态(finished) + 成功,
 * 或者 状态(failed) + 出错。
 */
public interface IDownloadServiceCallable {
    void onDownloadStatusChanged(DownloadItemInfo downloadItemInfo);

    void onTotalLengthReceived(DownloadItemInfo downloadItemInfo);

    /**
     * @param percent 已下载百分比(0-100)
     * @param speed   下载速度(字节/秒)
     */
    void onCurrentSizeChanged(DownloadItemInfo downloadItemInfo, double percent, long speed);

    void onDownloadSuccess(DownloadItemInfo downloadItemInfo);

    /**
     * errorCode is either the HTTP status of a rejected response or a negative
     * ServiceExceptionCode value.
     */
    void onDownloadError(DownloadItemInfo downloadItemInfo, int errorCode, String errorMsg);
}
