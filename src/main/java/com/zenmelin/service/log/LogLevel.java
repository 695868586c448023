/*
 * Log severities in increasing order; Logger compares them by ordinal.
 */
package com.zenmelin.service.log;

/**
 * 日志级别，低于设定级别的日志不输出
 */
public enum LogLevel {
    Debug,
    Info,
    Warn,
    Error
}
