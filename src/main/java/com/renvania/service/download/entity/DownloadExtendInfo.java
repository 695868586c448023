/*
 * Mutable holder that pairs a DownloadInfo with a speed and a percentage for showing a row in the
 * download list. The no-argument constructor leaves the DownloadInfo reference null and both
 * numbers at zero. The three-argument constructor sets all three fields at once.
 */
package com.renvania.service.download.entity;

/**
 * 下载任务的扩展显示类，用于扩展类下载列表显示相关的信息。
 */
public class DownloadExtendInfo {
    /** 下载信息 */
    private DownloadInfo downloadInfo;
    /** 下载的速度 */
    private long downloadSpeed;
    /** 下载的百分比 */
    private double downloadpercent;

    public DownloadExtendInfo() {

    }

    /**
     * 构造方法
     * 
     * @param downloadInfo
     * @param downloadSpeed
     * @param downloadpercent
     */
    public DownloadExtendInfo(DownloadInfo downloadInfo, long downloadSpeed, double downloadpercent) {
        this.downloadInfo = downloadInfo;
        this.downloadSpeed = downloadSpeed;
        this.downloadpercent = downloadpercent;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public long getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(long downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    /**
     * The value is returned exactly as stored, and nothing here checks its range or fixes whether
     * it runs from 0 to 1 or from 0 to 100.
     */
    public double getDownloadpercent() {
        return downloadpercent;
    }

    public void setDownloadpercent(double downloadpercent) {
        this.downloadpercent = downloadpercent;
    }
}
