package com.zenmelin.service.download.interfaces;

/**
 * 下载文件过滤器。任一过滤器不接受时,下载服务不接受该下载。
 */
public interface IDownloadFileFilter {
    /**
     * @param url      下载地址
     * @param filePath 保存路径
     * @return 是否允许下载
     */
    boolean accept(String url, String filePath);
}
