/*
 * Callback for removing one download task id: either success or failure.
 */
package com.renvania.service.download.callable;

public interface IRemoveDownloadTaskCallable {

	void onSuccess(int downloadId);

	void onFailed(int downloadId);
}
