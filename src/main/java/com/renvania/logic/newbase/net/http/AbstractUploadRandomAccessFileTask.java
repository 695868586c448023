/*
 * Base for upload tasks run by the thread pool. It holds the upload service and its cancel
 * callback for subclasses, plus two flags, cancelled and uploading. All flag accessors synchronize
 * on the task, so the pool thread and a cancelling caller see the same values. Subclasses supply
 * cancel().
 */
package com.renvania.logic.newbase.net.http;

import com.zenmelin.service.net.http.upload.core.IUploadService;
import com.zenmelin.service.net.http.upload.interfaces.IUploadCancelCallable;
import com.zenmelin.service.pool.interfaces.IRunnableExecuteWork;
import com.renvania.logic.newbase.net.upload.HttpUploadAPIRsp;

abstract class AbstractUploadRandomAccessFileTask implements IRunnableExecuteWork {

    protected IUploadCancelCallable<HttpUploadAPIRsp> iUploadCancelCallable;
    protected IUploadService<HttpUploadAPIRsp> iUploadService;

    /**
     * Both flags start false and change only through the synchronized setters below.
     */
    private boolean iscancel = false;
    private boolean isUpload = false;

    public IUploadCancelCallable<HttpUploadAPIRsp> getiUploadCancelCallable() {
        return iUploadCancelCallable;
    }

    public void setiUploadCancelCallable(IUploadCancelCallable<HttpUploadAPIRsp> iUploadCancelCallable) {
        this.iUploadCancelCallable = iUploadCancelCallable;
    }

    /**
     * Reads the same flag as isIscancel(), under the same lock.
     */
    public synchronized boolean isCancel() {
        return this.iscancel;
    }

    public synchronized boolean isIscancel() {
        return iscancel;
    }

    public synchronized void setIscancel(boolean iscancel) {
        this.iscancel = iscancel;
    }

    public synchronized boolean isUpload() {
        return isUpload;
    }

    public synchronized void setUpload(boolean upload) {
        isUpload = upload;
    }

    public abstract void cancel();

}
