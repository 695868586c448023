package com.renvania.service.pool;

/**
 * 公用参数类
 */
public final class ThreadPoolConstant {
    /** 其他下载 */
    public final static int TYPE_OTHER_DOWNLOAD = 0;

    /** 工作队列默认的大小 */
    public final static Integer DEFAULT_WORK_QUEUE_SIZE = 100;

    /** sqoa默认线程存活时间 */
    public final static long KEEP_ALIVE_TIME = 5000;
    
    /** sqoa当前线程池使用的类型 */
    public static final int TYPE_WORK_THREAD = 10;

    /** sqoa当前线程池使用的类型 */
    public static final int TYPE_BACK_RUN_THREAD = 12;
}
