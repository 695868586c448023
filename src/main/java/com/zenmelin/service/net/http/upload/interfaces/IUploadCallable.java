/*
 * Result of one upload, success or failure, both with the file's path.
 */
package com.zenmelin.service.net.http.upload.interfaces;

/**
 * 上传回调
 */
public interface IUploadCallable<M> {

    void onSuccess(M m, String filePath);

    void onFailed(int code, String msg, String filePath);
}
