/*
 * Resumes an upload by sending only the part of the file after a given offset. Only the body hook
 * is replaced, so headers, sending, response handling and cancelling come from
 * HttpUploadFileServiceImpl. The entity is a CustomMultiPartEntity that receives the upload
 * callback as an IUploadResumeCallable. The file is streamed in the "file" part.
 */
package com.zenmelin.service.net.http.upload.core;

import com.zenmelin.service.exception.ServiceExceptionCode;
import com.zenmelin.service.net.http.core.HttpException;
import com.zenmelin.service.net.http.upload.entity.CustomMultiPartEntity;
import com.zenmelin.service.net.http.upload.interfaces.IUploadCallable;
import com.zenmelin.service.net.http.upload.interfaces.IUploadResumeCallable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Set;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * 断点续传上传文件实现
 */
public class HttpUploadResumeFileServiceImpl<M> extends HttpUploadFileServiceImpl<M> {

	private static final String TAG = HttpUploadResumeFileServiceImpl.class.getSimpleName();
	/**
	 * 偏移量
	 */
	private long offset = 0;

	public HttpUploadResumeFileServiceImpl(String url, File uploadFile, Class<M> clazz, Map<String, String> uploadParams,
			IUploadCallable<M> httpUploadCallable, long offset) {
		super(url, uploadFile, clazz, uploadParams, httpUploadCallable);
		// offset is the number of bytes to skip at the start of the file; 0 sends the whole file.
		this.offset = offset;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.zenmelin.service.net.http.upload.core.HttpUploadFileServiceImpl#constructHttpRequestBody()
	 */
	@Override
	public void constructHttpRequestBody() {
		// The callback must implement IUploadResumeCallable (or be null). Otherwise the cast
		// throws, and the base task reports the failure with the default code.
		CustomMultiPartEntity<M> multipartEntity = new CustomMultiPartEntity<M>(HttpMultipartMode.BROWSER_COMPATIBLE, null,
                Charset.forName("UTF-8"),
                (IUploadResumeCallable<M>) super.getUploadCallable());
		if (uploadParams != null) {
			Set<String> keySet = uploadParams.keySet();
			for (String key : keySet) {
				try {
					// Unlike the parent class, no charset is passed to StringBody here.
					multipartEntity.addPart(key, new StringBody(uploadParams.get(key)));
				} catch (UnsupportedEncodingException e) {
					throw new HttpException(ServiceExceptionCode.unsupportedEncodingCode.getCodeValue(), e.getLocalizedMessage(), e);
				}
			}
		}

		InputStreamBody isbody = null;
		FileInputStream fis;
		try {
			fis = new FileInputStream(uploadFile);
			// 跳过已上传的部分
			fis.skip(offset);
			// The file name becomes the part's filename.
			isbody = new InputStreamBody(fis, uploadFile.getName());
		} catch (FileNotFoundException e) {
			throw new HttpException(ServiceExceptionCode.fileUploadFailedCode.getCodeValue(), e.getLocalizedMessage(), e);
		} catch (IOException e) {
			throw new HttpException(ServiceExceptionCode.ioExceptionCode.getCodeValue(), e.getLocalizedMessage(), e);
		}
		// The field name here is "file", not the "pfile" used by the parent class.
		multipartEntity.addPart("file", isbody);

		httpPost.setEntity(multipartEntity);
	}

}
