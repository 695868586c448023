/*
 * Entity that groups several TaskItemInfo files under one task name, for a single pushed message
 * that needs more than one download. It extends BaseEntity typed on itself.
 */
package com.renvania.service.download.entity;

import com.zenmelin.service.entity.BaseEntity;

import java.util.List;

/**
 * 用于同一个推送消息需要下载多个文件
 * 
 */
public class DownloadTaskInfo extends BaseEntity<DownloadTaskInfo> {
    private static final long serialVersionUID = 1L;
    /** 下载文件信息 */
    private List<TaskItemInfo> taskItemInfoList;
    /** 任务名 */
    private String taskName;

    public List<TaskItemInfo> getTaskItemInfoList() {
        return taskItemInfoList;
    }

    public void setTaskItemInfoList(List<TaskItemInfo> taskItemInfoList) {
        this.taskItemInfoList = taskItemInfoList;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    @Override
    public String toString() {
        // The list is printed through each TaskItemInfo's own toString, and a null list or a null
        // name prints as "null".
        return "DownloadTaskInfo [taskName=" + taskName + ", taskItemInfoList=" + taskItemInfoList + "]";
    }

}
