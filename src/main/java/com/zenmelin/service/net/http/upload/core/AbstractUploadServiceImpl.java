/*
 * Runs one file upload on a pool thread and reports the result through callbacks. execute hands
 * ThreadUtil a task that does nothing if already cancelled. Otherwise it checks clazz, uploadFile
 * and url, then calls the subclass hooks in a fixed order: header, body, then upload. It parses
 * the returned JSON into M with FastJsonUtil and passes the model and file path to onSuccess.
 * Every exception in the task ends in handleException, which reports onFailed. The cancel and
 * isUpload flags are written by subclasses, which use them to coordinate cancelling with a running
 * request.
 */
package com.zenmelin.service.net.http.upload.core;

import com.zenmelin.service.exception.ServiceExceptionCode;
import com.zenmelin.service.log.Logger;
import com.zenmelin.service.net.http.core.HttpException;
import com.zenmelin.service.net.http.upload.interfaces.IUploadCallable;
import com.zenmelin.service.net.http.upload.interfaces.IUploadCancelCallable;
import com.zenmelin.service.pool.ThreadUtil;
import com.zenmelin.service.pool.interfaces.IRunnableExecuteWork;
import com.zenmelin.service.utils.json.FastJsonUtil;

import java.io.File;
import java.util.Map;

/**
 * 文件上传实现基础类
 *
 */
public abstract class AbstractUploadServiceImpl<M> implements IUploadService<M> {

	// 默认上传Content Type
	public static String contentType = "binary/octet-stream";

	private static final String TAG = AbstractUploadServiceImpl.class.getSimpleName();

	/**
	 * 封装类型
	 */
	protected Class<M> clazz = null;

	/**
	 * 上传地址
	 */
	protected String url = "";

	/**
	 * 上传文件
	 */
	protected File uploadFile = null;

	/**
	 * 配置参数
	 */
	protected Map<String, String> uploadParams = null;

	/**
	 * 上传回调
	 */
	protected IUploadCallable<M> uploadCallable = null;

	/**
	 * 取消上传回调
	 */
	protected IUploadCancelCallable<M> uploadCancelCallable = null;

	/**
	 * 是否取消上传
	 */
	protected boolean cancel = false;

	/**
	 * 是否上传
	 */
	protected boolean isUpload = false;

	/**
	 * 上传文件实现
	 *
	 * @param url
	 * 上传地址
	 * @param uploadFile
	 * 上传文件
	 * @param clazz
	 * 封装类型
	 * @param uploadParams
	 * 配置参数
	 * @param uploadCallable
	 * 异步上传回调
	 */
	public AbstractUploadServiceImpl(String url, File uploadFile, Class<M> clazz, Map<String, String> uploadParams,
			IUploadCallable<M> uploadCallable) {
		// Values are only stored here; null checks happen later, inside the task started by
		// execute.
		this.url = url;
		this.uploadFile = uploadFile;
		this.clazz = clazz;
		this.uploadParams = uploadParams;
		this.uploadCallable = uploadCallable;
	}

	public IUploadCancelCallable<M> getUploadCancelCallable() {
	    return uploadCancelCallable;
    }

    public void setUploadCancelCallable(IUploadCancelCallable<M> uploadCancelCallable) {
	    this.uploadCancelCallable = uploadCancelCallable;
    }

    /*
     * (non-Javadoc)
	 *
	 * @see com.zenmelin.service.net.http.upload.core.IUploadService#execute()
	 */

    @Override
	public void execute() {
		// execute returns at once and the work runs later on a pool thread, so a cancel that
		// arrives before the task starts makes the task skip everything and fire no success or
		// failure callback.
		ThreadUtil.execute(new IRunnableExecuteWork() {

			@Override
			public void run() {
				try {
					// The flag is read only once; a cancel arriving after this check does not stop
					// the hooks below.
					if (!cancel) {
						// 校验
						if (clazz == null || uploadFile == null || url == null) {
							// The warning is logged before throwing, and the thrown exception is
							// caught below so it reaches onFailed with the httpObjectNullCode.
							Logger.w(TAG, "execute clazz = " + clazz + ", uploadFile = " + uploadFile + ", url = " + url);
							throw new HttpException(ServiceExceptionCode.httpObjectNullCode.getCodeValue(), " upload clazz = " + clazz + ", uploadFile = "
									+ uploadFile + ", url = " + url);
						}
						// 构造请求头
						constructHttpRequestHeader();
						// 构造请求体
						constructHttpRequestBody();

						// 执行上传

						String json = upload();

						// 解析
						M model = FastJsonUtil.fromJson(json, clazz);

						// 调用回调
						if (uploadCallable != null) {
							// uploadFile is known to be non-null here because of the check above.
							uploadCallable.onSuccess(model, uploadFile.getPath());
						}
					}
				} catch (HttpException e) {
					// An HttpException keeps its own error code, such as an HTTP status.
					handleException(e);
				} catch (Exception e) {
					// Any other failure, for example a JSON parse error or a cast error in a hook,
					// is wrapped with the default code.
					handleException(new HttpException(ServiceExceptionCode.defaultExceptionCode.getCodeValue(), e));
				}
			}
		});
	}

	/**
	 * 获取上传回调
	 *
	 * @return 上传回调
	 */
	public IUploadCallable<M> getUploadCallable() {
		return uploadCallable;
	}

	/**
	 * 设置上传回调
	 *
	 * @param httpUploadCallable
	 * 上传回调
	 */
	public void setUploadCallable(IUploadCallable<M> httpUploadCallable) {
		this.uploadCallable = httpUploadCallable;
	}

	/**
	 * 获取上传地址
	 *
	 * @return 上传地址
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 设置上传地址
	 *
	 * @param url
	 * 上传地址
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 获取上传配置参数
	 *
	 * @return 上传配置参数
	 */
	public Map<String, String> getUploadParams() {
		return uploadParams;
	}

	/**
	 * 设置上传配置参数
	 *
	 * @param uploadParams
	 * 上传配置参数
	 */
	public void setUploadParams(Map<String, String> uploadParams) {
		this.uploadParams = uploadParams;
	}

	/**
	 * 异常处理
	 *
	 * @param e
	 */
	public void handleException(HttpException e) {
		if (uploadCallable != null) {
			// The path falls back to an empty string when no file was given, which is the case in
			// the null-check failure above.
			uploadCallable.onFailed(e.getErrorCode(), e.getLocalizedMessage(), uploadFile != null ? uploadFile.getPath() : "");
		}
	}

	/**
	 * 上传
	 *
	 * @return 返回的Json
	 */
	abstract String upload();

	/**
	 * 创建HTTP请求头
	 */
	abstract void constructHttpRequestHeader();

	/**
	 * 构造HTTP请求体
	 */
	abstract void constructHttpRequestBody();

	public boolean isCancel() {
		return cancel;
	}

	/**
	 * True only while a subclass's upload() is sending; subclasses set and clear it.
	 */
	public boolean isUpload() {
		return isUpload;
	}

}
