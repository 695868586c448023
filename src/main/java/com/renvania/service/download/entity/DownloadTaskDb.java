/*
 * Links one task to one download along with a status. The task id is an Integer, while the
 * download id and status are strings. Only setters are defined, so values go in through them.
 */
package com.renvania.service.download.entity;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 下载任务与单个下载的关联记录,字段名即列名
 */
public class DownloadTaskDb extends BaseEntity<DownloadTaskDb> {
    private static final long serialVersionUID = 1L;
    /** 任务编号 */
    private Integer taskId;
    /** 下载编号 */
    private String downloadId;
    /** 下载状态 */
    private String downloadStatus;

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
