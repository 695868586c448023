/*
 * Raw IHttpUploadCallable plus onSizeChange, which reports upload progress as a double.
 */
package com.renvania.logic.newbase.net.upload;

/**
 * @description 带进度的上传回调
 */

public interface IHttpUploadResumeCallable extends IHttpUploadCallable {
    void onSizeChange(double progress);
}
