/*
 * Single-method callback that is handed a Throwable to handle.
 */
package com.zenmelin.service.exception;

/**
 * 未捕获异常监听
 */
public interface ExceptionListener {
    void handleException(Throwable throwable);
}
