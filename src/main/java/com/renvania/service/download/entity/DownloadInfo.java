/*
 * Describes one file download: source URL, target path, display name, status, total and downloaded
 * byte counts, start and finish times, pool type, priority, stop mode and a size-limit key.
 * Status, priority and stop mode are stored as plain Integers, and the matching enums turn them
 * back into constants. toString prints only the fields that trace a download's progress.
 */
package com.renvania.service.download.entity;

import com.zenmelin.service.entity.BaseEntity;

/**
 * 单文件下载记录,对应表 t_downloadInfo 的一行。字段名即列名;所有字段为包装类型、默认null,
 * 因为DAO按非空字段查询和更新。
 */
public class DownloadInfo extends BaseEntity<DownloadInfo> {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;
    /** 下载编号 */
    private Integer id;
    /** 下载地址 */
    private String url;
    /** 保存路径 */
    private String filePath;
    /** 显示名称 */
    private String displayName;
    /** 下载状态,见 DownloadStatus */
    private Integer status;
    /** 文件总大小(字节) */
    private Long totalLen;
    /** 已下载大小(字节) */
    private Long currentLen;
    /** 开始时间 */
    private Long startTime;
    /** 完成时间 */
    private Long finishTime;
    /** 线程池类型 */
    private String httpTaskType;
    /** 优先级,见 Priority */
    private Integer priority;
    /** 停止方式,见 DownloadStopMode */
    private Integer stopMode;
    /** 下载文件大小限制的key */
    private String downloadMaxSizeKey;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the boxed value, which is null until set; check it before unboxing.
     */
    public Long getTotalLen() {
        return totalLen;
    }

    public void setTotalLen(Long totalLen) {
        this.totalLen = totalLen;
    }

    /**
     * Progress is currentLen against totalLen: 512 of 2048 bytes is 25 percent. Both can be null,
     * and a totalLen of 0 would divide by zero, so guard before dividing.
     */
    public Long getCurrentLen() {
        return currentLen;
    }

    public void setCurrentLen(Long currentLen) {
        this.currentLen = currentLen;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public String getHttpTaskType() {
        return httpTaskType;
    }

    public void setHttpTaskType(String httpTaskType) {
        this.httpTaskType = httpTaskType;
    }

    /**
     * Stored as an Integer rather than a Priority; Priority.getInstance turns it back and gives
     * low for null or unknown values.
     */
    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getStopMode() {
        return stopMode;
    }

    public void setStopMode(Integer stopMode) {
        this.stopMode = stopMode;
    }

    public void setDownloadMaxSizeKey(String downloadMaxSizeKey) {
        this.downloadMaxSizeKey = downloadMaxSizeKey;
    }

    @Override
    public String toString() {
        // Leaves out displayName, startTime, finishTime, httpTaskType and downloadMaxSizeKey; a
        // null field prints as "null" and does not fail.
        return "DownloadInfo [id=" + id + ", url=" + url + ", filePath=" + filePath + ", status=" + status
                + ", totalLen=" + totalLen + ", currentLen=" + currentLen + ", priority=" + priority
                + ", stopMode=" + stopMode + "]";
    }
}
