package com.renvania.service.download.interfaces;

import com.zenmelin.service.download.interfaces.IDownloadFileFilter;
import com.renvania.service.download.callable.IDownloadCallable;
import com.renvania.service.download.callable.IReDownloadCallable;
import com.renvania.service.download.callable.IRemoveDownloadCallable;
import com.renvania.service.download.callable.ITaskCancelCallable;
import com.renvania.service.download.entity.DownloadInfo;
import com.renvania.service.download.entity.DownloadMatchInfo;
import com.renvania.service.download.entity.DownloadStopMode;
import com.renvania.service.download.entity.Priority;
import com.renvania.service.download.entity.TaskItemInfo;

import java.util.List;

/**
 * Entry point of the download service. The download methods return an int id that the other
 * methods take. One URL can map to several downloads with different save paths, so a lookup by URL
 * alone returns a list, while a single match needs the path too. cancel records a
 * DownloadStopMode: by the docs here, auto marks downloads that resumeAutoCancelItem may restart,
 * and hand marks a user pause. The per-call callbacks of cancel, removeDownload and reDownload may
 * be null, and addDownloadCallable is the suggested route.
 */
public interface IDownloadManager {

    /**
     * 查找指定id的下载信息
     * 
     * @param downloadId
     * @return
     */
    public DownloadInfo findDownloadInfo(int downloadId);

    /**
     * 查找指定url的下载信息
     * 
     * @param fileURL
     * @return
     */
    public List<DownloadInfo> findDownloadInfo(String fileURL);

    /**
     * 查找指定url和保存路径的下载信息
     * 
     * @param fileURL
     * @param filePath
     * @return
     */
    public DownloadInfo findDownloadInfo(String fileURL, String filePath);

    /**
     * 查找downloadinfo相对应的下载管理信息[1.多个相同的文件下载,即saveFilePath不相同，但是url相同.<br>
     * 2.在检查下载匹配情况时，需要借用该对象中的匹配条目信息]
     * 
     * @param downloadId
     * @return
     */
    public DownloadMatchInfo findDownloadMatchInfo(int downloadId);

    /**
     * 获取所有失败的下载任务
     * 
     * @return
     */
    public List<DownloadInfo> findAllFailedDownloadInfo();

    /**
     * 根据url地址查找下载管理信息
     * 
     * @param url
     * @return
     */
    public DownloadMatchInfo findDownloadMatchInfo(String url);

    /**
     * 根据fileURL判断是否正则下载,若存在多个则不进行匹配
     * 
     * @param fileURL
     * @param fileSavePath
     * @return true 匹配成功
     */
    public boolean isDownloading(String fileURL, String fileSavePath);

    /**
     * 根据downloadId判断是否正则下载
     * 
     * @param downloadId
     * @return true 匹配成功
     */
    public boolean isDownloading(int downloadId);

    /**
     * 单文件下载,根据下载url和保存路径进行下载
     * 
     * @param fileURL
     *            下载地址
     * @param saveFilePath
     *            文件保存地址
     * @param md5Code
     *            md5码
     * @param fileName
     * @param priority
     *            下载任务优先级,如果为空,默认为0
     * @param taskName
     * @return
     */
    public int download(String fileURL, String saveFilePath, String md5Code, String fileName, Priority priority,
            String taskName);

    /**
     * 单文件下载,根据下载url和保存路径进行下载
     * 
     * @param fileURL
     *            下载地址
     * @param saveFilePath
     *            文件保存地址
     * @return
     */
    public int download(String fileURL, String saveFilePath);

    /**
     * 多文件下载,根据请求的{@code taskItem}完成下载任务分解
     * 
     * @param taskItem
     *            请求的任务
     * @param saveDirectory
     *            保存的路径，为目录。每个文件具体保存位置以该目录为基础。
     *            此参数为所有下载任务零时目录。
     * @return {@code TaskItemInfo.taskId}
     */
    public int download(TaskItemInfo taskItem, String saveDirectory);

    /**
     * 结束下载任务<br>
     * 
     * @param downloadTaskId
     *            需要结束的任务id
     * @param callable
     *            结束任务时的回调函数，可为空。该处回调意义不大，建议使用<br>
     *            {@link #addDownloadCallable(IDownloadCallable)
     *            addDownloadCallable}
     * @param downloadStopMode
     */
    public void cancel(int downloadTaskId, ITaskCancelCallable callable, DownloadStopMode downloadStopMode);

    /**
     * 删除已经完成或则失败的下载任务
     * 
     * @param downloadTaskId
     *            需要删除的任务id
     * @param callable
     *            删除任务时的回调函数，可为空。该处回调意义不大，建议使用<br>
     *            {@link #addDownloadCallable(IDownloadCallable)
     *            addDownloadCallable}
     */
    public void removeDownload(int downloadTaskId, IRemoveDownloadCallable callable);

    /**
     * 重新下载
     * 
     * @param downloadTaskId
     * @param callable
     */
    public void reDownload(int downloadTaskId, IReDownloadCallable callable);

    /**
     * 添加过滤文件
     * 
     * @param downloadFileFilter
     */
    public void addDownloadFileFilter(IDownloadFileFilter downloadFileFilter);

    /**
     * 移除过滤文件
     * 
     * @param downloadFileFilter
     */
    public void removeDownloadFileFilter(IDownloadFileFilter downloadFileFilter);

    /**
     * 重新恢复指定的item下载
     * 
     * @param downloadId
     * @param priority
     */
    public void resumeItem(int downloadId, Priority priority);

    /**
     * 恢复那些原来因为某些原因自动停止的下载
     */
    public void resumeAutoCancelItem();

    /**
     * @param callable
     */
    public void addDownloadCallable(IDownloadCallable callable);

    /**
     * @param callable
     */
    public void removeDownloadCallable(IDownloadCallable callable);
}
