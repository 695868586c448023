/*
 * Callback for re-downloading one id: either success or failure.
 */
package com.renvania.service.download.callable;

public interface IReDownloadCallable {

	void onSuccess(int downloadId);

	void onFailed(int downloadId);
}
