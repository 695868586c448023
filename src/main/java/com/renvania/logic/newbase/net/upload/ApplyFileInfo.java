package com.renvania.logic.newbase.net.upload;

import com.zenmelin.service.entity.BaseEntity;

/**
 * data of HttpUploadApplyRsp
 */
public class ApplyFileInfo extends BaseEntity<ApplyFileInfo> {
}
