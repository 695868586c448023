/*
 * Mutable event payload passed to every IDownloadServiceCallable method for one download. The
 * service creates one per task, fixes url and filePath at construction and updates status and
 * totalLength in place, so the same object arrives with each event.
 */
package com.zenmelin.service.download.entity;

/**
 * 下载服务回调中携带的下载项信息。url和filePath与调用download时传入的一致。
 */
public class DownloadItemInfo {
    /** 下载地址 */
    private String url;
    /** 保存路径 */
    private String filePath;
    /** 下载状态 */
    private DownloadStatus status = DownloadStatus.waitting;
    /** 文件总大小(字节) */
    private long totalLength;

    public DownloadItemInfo(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public long getTotalLength() {
        return totalLength;
    }

    /**
     * Stays 0 until the size is known: Content-Length plus the resume offset, or the bytes written
     * when no length was sent.
     */
    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    @Override
    public String toString() {
        return "DownloadItemInfo [url=" + url + ", filePath=" + filePath + ", status=" + status + ", totalLength="
                + totalLength + "]";
    }
}
