package com.zenmelin.service.net.http.upload.interfaces;

/**
 * 取消上传回调
 */
public interface IUploadCancelCallable<M> {

    /**
     * @param requestStarted 取消时请求是否已发出
     */
    void onCancelUploadFile(String filePath, boolean requestStarted);
}
