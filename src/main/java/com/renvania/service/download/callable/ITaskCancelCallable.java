package com.renvania.service.download.callable;

/**
 * onCanceled is separate from onCancelSuccess and reports a task that was already cancelled.
 */
public interface ITaskCancelCallable {
    /**
     * 取消成功
     *
     * @param downloadId
     */
    void onCancelSuccess(int downloadId);

    /**
     * 取消失败
     *
     * @param downloadId
     */
    void onCancelFailed(int downloadId);

    /**
     * 已经取消了
     *
     * @param downloadId
     */
    void onCanceled(int downloadId);
}
