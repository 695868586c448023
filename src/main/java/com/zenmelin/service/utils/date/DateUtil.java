/*
 * Current time as a Date or as local-time text. A new SimpleDateFormat is made on every call
 * because that class is not thread-safe, and Locale.US keeps the digits ASCII whatever the device
 * locale.
 */
package com.zenmelin.service.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    public static Date getSystemDateTime() {
        return new Date();
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getSystemDateTimeString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(getSystemDateTime());
    }
}
