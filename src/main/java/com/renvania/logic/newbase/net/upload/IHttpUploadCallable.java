/*
 * Upload result callback; success and failure both also report the file path.
 */
package com.renvania.logic.newbase.net.upload;

/**
 * @description 上传回调
 */

public interface IHttpUploadCallable<M> {
	void onSuccess(M m, String filePath);

	void onFailed(int code, String msg, String filePath);
}
