package com.zenmelin.service.net.http.upload.interfaces;

/**
 * 带进度的上传回调
 */
public interface IUploadResumeCallable<M> extends IUploadCallable<M> {

    /**
     * @param progress 已发送的百分比（0-100）
     */
    void onSizeChange(double progress);
}
