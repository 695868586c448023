/*
 * Response entity for an upload call: a BaseResponse whose payload is a single HttpUploadRspItem
 * held in data, read and written through plain accessors and printed by toString.
 */
package com.renvania.logic.newbase.net.upload;

import com.zenmelin.app.service.entity.BaseResponse;

public class HttpUploadAPIRsp extends BaseResponse<HttpUploadAPIRsp> {
	private static final long serialVersionUID = 1L;

	private HttpUploadRspItem data;

	/**
	 * @return the data
	 */
	public HttpUploadRspItem getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(HttpUploadRspItem data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "HttpUploadAPIRsp [data=" + data + "]";
	}
}
