/*
 * Lifecycle states of a download, each with a fixed int code from 1 to 5 returned by getValue.
 */
package com.zenmelin.service.download.entity;

public enum DownloadStatus {
    waitting(1), // 等待下载
    downloading(2), // 正在下载
    canceled(3), // 已取消
    failed(4), // 下载失败
    finished(5); // 下载完成

    private int value;

    private DownloadStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
