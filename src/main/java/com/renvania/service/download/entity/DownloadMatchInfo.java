/*
 * Callers branch on these three constants; no values or labels are attached to them.
 */
package com.renvania.service.download.entity;

/**
 * 下载记录与磁盘文件的匹配结果
 */
public enum DownloadMatchInfo {
    downloadInfoNotExisted, // 没有下载记录
    downloadInfoMatch, // 记录与文件一致
    downloadInfoMismatch // 记录与文件不一致
}
