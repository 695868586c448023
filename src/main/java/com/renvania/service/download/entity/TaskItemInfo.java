/*
 * Describes one file to download inside a task: URL, target path, pool type, priority and
 * size-limit key. It implements Serializable directly rather than extending BaseEntity. It holds
 * priority as a Priority constant where DownloadInfo holds an Integer, so copying between them
 * needs getValue or Priority.getInstance.
 */
package com.renvania.service.download.entity;

import java.io.Serializable;

/**
 * 下载任务中的一个文件
 */
public class TaskItemInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 下载地址 */
    private String url;
    /** 保存路径 */
    private String filePath;
    /** 线程池类型 */
    private String taskType;
    /** 优先级 */
    private Priority priority;
    /** 下载文件大小限制的key */
    private String downloadFileSizeKey;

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

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public String getDownloadFileSizeKey() {
        return downloadFileSizeKey;
    }

    public void setDownloadFileSizeKey(String downloadFileSizeKey) {
        this.downloadFileSizeKey = downloadFileSizeKey;
    }

    @Override
    public String toString() {
        // Omits downloadFileSizeKey. The priority prints as the constant name, such as high.
        return "TaskItemInfo [url=" + url + ", filePath=" + filePath + ", taskType=" + taskType + ", priority="
                + priority + "]";
    }
}
