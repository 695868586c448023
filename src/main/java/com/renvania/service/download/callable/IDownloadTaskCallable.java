/*
 * Callback reporting whether a download task succeeded or failed; a failure carries an error code
 * and message as strings.
 */
package com.renvania.service.download.callable;

public interface IDownloadTaskCallable {
    /**
     * 下载任务下载成功
     *
     * @param downloadId
     */
    void onDownloadSuccess(int downloadId);

    /**
     * 下载任务下载失败
     *
     * @param downloadId
     */
    void onDownloadFailed(int downloadId, String errorCode, String errorMessage);
}
