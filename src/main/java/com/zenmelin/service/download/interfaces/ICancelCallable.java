package com.zenmelin.service.download.interfaces;

import com.zenmelin.service.download.entity.SimpleDownloadInfo;

/**
 * 取消下载的回调
 */
public interface ICancelCallable {
    /**
     * 下载已停止(或本来就没有在下载)
     */
    void onSuccess(SimpleDownloadInfo<?> downloadInfo);

    /**
     * 取消失败,例如该下载已在取消中
     */
    void onFailed(SimpleDownloadInfo<?> downloadInfo, int errorCode, String errorMsg);
}
