/*
 * Callback for removing one download id: either success or failure.
 */
package com.renvania.service.download.callable;

public interface IRemoveDownloadCallable {
    void onSuccess(int downloadId);

    void onFailed(int downloadId);
}
