package com.zenmelin.service.pool.core;

import com.zenmelin.service.pool.interfaces.IRunnableExecuteWork;

/**
 * Work that can go both to ThreadUtil.execute and to Activity.runOnUiThread.
 */
public abstract class RunnableTask implements IRunnableExecuteWork, Runnable {
}
