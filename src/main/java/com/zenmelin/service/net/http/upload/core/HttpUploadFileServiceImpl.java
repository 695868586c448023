/*
 * Sends the file as a multipart POST through the shared Apache HttpClient. execute builds the
 * HttpPost before the base task runs, so the header and body hooks and cancel all work on the same
 * request object. Each uploadParams entry is sent twice, once as a request header and once as a
 * text part, and the file goes in the "pfile" part. cancel and handleException work as a pair. A
 * cancel before sending reports through the cancel callback with false. A cancel during sending
 * aborts the request, and the exception that follows is turned into a cancel report with true
 * instead of a failure.
 */
package com.zenmelin.service.net.http.upload.core;

import com.zenmelin.service.exception.ServiceExceptionCode;
import com.zenmelin.service.log.Logger;
import com.zenmelin.service.net.http.core.HttpException;
import com.zenmelin.service.net.http.core.ThreadSafeHttpClient;
import com.zenmelin.service.net.http.upload.interfaces.IUploadCallable;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.util.EntityUtils;

/**
 * http 文件上传实现
 *
 */
public class HttpUploadFileServiceImpl<M> extends AbstractUploadServiceImpl<M> {

	private static final String TAG = HttpUploadFileServiceImpl.class.getSimpleName();

	/**
	 * HTTP请求
	 */
	protected HttpPost httpPost = null;
	/**
	 * HTTP客服端
	 */
	private HttpClient httpClient = ThreadSafeHttpClient.getHttpClient();
	/**
	 * httpResponseHandler
	 */
	private HttpResponseHandler httpResponseHandler = new HttpResponseHandler();

	/**
	 * The HttpPost is not built here but in execute, so the url can still be changed with setUrl
	 * until then.
	 */
	public HttpUploadFileServiceImpl(String url, File uploadFile, Class<M> clazz, Map<String, String> uploadParams,
			IUploadCallable<M> httpUploadCallable) {
		super(url, uploadFile, clazz, uploadParams, httpUploadCallable);
	}

	@Override
	public void execute() {
		// Each execute call replaces the request with a new one built from the current url.
		httpPost = new HttpPost(url);
		super.execute();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.zenmelin.service.net.http.upload.core.AbstractUploadServiceImpl#upload()
	 */
	@Override
	public String upload() {
		String json = "";
		try {
			// The flag is set before sending, so a cancel() from another thread aborts the request
			// instead of reporting a pre-send cancel.
			isUpload = true;
			// The handler either returns the body text or throws an HttpException.
			json = httpClient.execute(httpPost, httpResponseHandler);
		} catch (ClientProtocolException e) {
			throw new HttpException(ServiceExceptionCode.clientProtocolCode.getCodeValue(), e.getLocalizedMessage(), e);
		} catch (IOException e) {
			throw new HttpException(ServiceExceptionCode.ioExceptionCode.getCodeValue(), e.getLocalizedMessage(), e);
		} catch (HttpException e) {
			// This clause comes before the general ones so an HttpException from the handler, such
			// as a non-200 status, is not rewrapped with the default code.
			throw e;
		} catch (RuntimeException e) {
			throw new HttpException(ServiceExceptionCode.defaultExceptionCode.getCodeValue(), e);
		} catch (Exception e) {
			throw new HttpException(ServiceExceptionCode.defaultExceptionCode.getCodeValue(), e);
		}
		return json;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.zenmelin.service.net.http.upload.core.AbstractUploadServiceImpl#constructHttpRequestHeader()
	 */
	@Override
	public void constructHttpRequestHeader() {
		if (uploadParams != null) {
			// Locking the map only excludes other code that also synchronizes on this same map
			// object.
			synchronized (uploadParams) {
				Set<String> keySet = uploadParams.keySet();
				for (String key : keySet) {
					Logger.d(TAG, "key = " + key + " , value = " + uploadParams.get(key), false);
					// Every parameter becomes a header; addHeader appends, so a key never replaces
					// an earlier header.
					httpPost.addHeader(key, uploadParams.get(key));
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.zenmelin.service.net.http.upload.core.AbstractUploadServiceImpl#constructHttpRequestBody()
	 */
	@Override
	public void constructHttpRequestBody() {
		// A null boundary lets the library generate one; text parts use UTF-8.
		MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null,
				Charset.forName("UTF-8"));
		if (uploadParams != null) {
			Set<String> keySet = uploadParams.keySet();
			for (String key : keySet) {
				try {
					// The same parameters used as headers are repeated here as form fields.
					multipartEntity.addPart(key, new StringBody(uploadParams.get(key), Charset.forName("UTF-8")));
				} catch (UnsupportedEncodingException e) {
					throw new HttpException(ServiceExceptionCode.unsupportedEncodingCode.getCodeValue(), e.getLocalizedMessage(), e);
				}
			}
		}
		FileBody bin = new FileBody(uploadFile);
		multipartEntity.addPart("pfile", bin);
		httpPost.setEntity(multipartEntity);
	}

	private void abortRequest() {
		if (httpPost != null) {
			if (!httpPost.isAborted()) {
				httpPost.abort();
			}
		}
	}

	@Override
	public synchronized boolean cancel() {
		// Only the first call acts; later calls change nothing and still return true.
		if (!this.cancel) {
			this.cancel = true;
			// Nothing is being sent yet, so the cancel is reported at once with false.
			if (!isUpload) {
				if (uploadCancelCallable != null) {
					uploadCancelCallable.onCancelUploadFile(uploadFile != null ? uploadFile.getPath() : "", false);
				}
			} else {
				// Aborting makes httpClient.execute throw. That exception reaches handleException,
				// which sees cancel set and reports the cancel with true.
				isUpload = false;
				abortRequest();
			}
		}
		return true;
	}

	/**
	 * http 响应处理
	 *
	 */
	private class HttpResponseHandler extends BasicResponseHandler {

		@Override
		public String handleResponse(final HttpResponse response) {
			String result = "";
			int responseCode = response.getStatusLine().getStatusCode();
			HttpEntity httpEntity = response.getEntity();

			Header[] headers = response.getAllHeaders();
			Map<String, String> responseHeader = new HashMap<String, String>();

			for (int i = 0; i < headers.length; i++) {
				responseHeader.put(headers[i].getName(), headers[i].getValue());
				Logger.d(TAG, headers[i].toString(), false);
			}

			// A missing entity is checked before the status code, so a non-200 reply with no body
			// reports httpObjectNullCode.
			if (httpEntity == null) {
				throw new HttpException(ServiceExceptionCode.httpObjectNullCode.getCodeValue(), "httpEntity is null");
			}

			if (responseCode != 200) {
				// The HTTP status itself becomes the error code, for example 500.
				throw new HttpException(responseCode, "response code is not 200." + "responseCode:" + responseCode);
			}

			// 成功回调
			if (getUploadCallable() != null) {
				try {
					// The body is read only when a callback is set; otherwise the empty string is
					// returned and still passed on to the JSON parse.
					result = EntityUtils.toString(httpEntity);
				} catch (ParseException e) {
					throw new HttpException(ServiceExceptionCode.jsonParseExceptionCode.getCodeValue(), e.getLocalizedMessage(), e);
				} catch (IOException e) {
					throw new HttpException(ServiceExceptionCode.ioExceptionCode.getCodeValue(), e.getLocalizedMessage(), e);
				}
				Logger.i(TAG, "onSuccess = " + result, true);
			}

			return result;
		}
	}

	@Override
	public void handleException(HttpException e) {
	    // After a cancel, the failure caused by the abort is reported only as a cancel, never
	    // through onFailed.
	    if (this.cancel) {
            if (uploadCancelCallable != null) {
                uploadCancelCallable.onCancelUploadFile(uploadFile != null ? uploadFile.getPath() : "", true);
            }
            return;
        }

	    // A real failure first goes through cancel(): if sending had not started, this also fires
	    // the cancel callback with false, and then onFailed follows.
	    cancel();
		super.handleException(e);
	}
}
