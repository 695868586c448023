package com.zenmelin.service.net.http.upload.core;

/**
 * 上传接口
 *
 */
public interface IUploadService<M> {

	/**
	 * 执行
	 *
	 */
	void execute();

	/**
	 * 上传取消
	 *
	 */
	boolean cancel();
}
