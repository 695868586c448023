/*
 * Names a download by url and save path for cancel requests and cancel answers; the service
 * matches both strings exactly, treating two nulls as equal.
 */
package com.zenmelin.service.download.entity;

/**
 * 以url和保存路径标识一个下载
 */
public class SimpleDownloadInfo<T> {
    /** 下载地址 */
    private String url;
    /** 保存路径 */
    private String filePath;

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

    @Override
    public String toString() {
        return "SimpleDownloadInfo [url=" + url + ", filePath=" + filePath + "]";
    }
}
