/*
 * Response entity whose BaseResponse payload is one ApplyFileInfo, kept in data and read or
 * replaced through plain accessors.
 */
package com.renvania.logic.newbase.net.upload;

import com.zenmelin.app.service.entity.BaseResponse;

public class HttpUploadApplyRsp extends BaseResponse<HttpUploadApplyRsp> {
	private static final long serialVersionUID = 1L;

	private ApplyFileInfo data;

	public ApplyFileInfo getData() {
		return data;
	}

	public void setData(ApplyFileInfo data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "HttpUploadAPIRsp [data=" + data + "]";
	}
}
