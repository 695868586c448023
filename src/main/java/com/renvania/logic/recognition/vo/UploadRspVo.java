/*
 * Result of one upload as two plain strings, path and pid. Neither is checked or derived here, and
 * both are null until set.
 */
package com.renvania.logic.recognition.vo;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 上传结果: stored path and photo id.
 */
public class UploadRspVo extends BaseEntity<UploadRspVo> {

    private String path;
    private String pid;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
