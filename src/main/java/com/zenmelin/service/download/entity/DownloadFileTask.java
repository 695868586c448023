/*
 * Holds the url and save path that identify one accepted download; DownloadServiceImpl's runnable
 * task extends it and matches tasks on both fields.
 */
package com.zenmelin.service.download.entity;

/**
 * 下载服务中一个已接受(排队或正在下载)的文件
 */
public class DownloadFileTask {
    /** 下载地址 */
    private String url;
    /** 保存路径 */
    private String filePath;

    public DownloadFileTask(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public String toString() {
        return "DownloadFileTask [url=" + url + ", filePath=" + filePath + "]";
    }
}
