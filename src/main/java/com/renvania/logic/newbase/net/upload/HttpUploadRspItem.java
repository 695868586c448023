package com.renvania.logic.newbase.net.upload;

import com.zenmelin.service.entity.BaseEntity;

/**
 * data of HttpUploadAPIRsp
 */
public class HttpUploadRspItem extends BaseEntity<HttpUploadRspItem> {
}
