/*
 * Static logger that sends every message at or above the configured level to logcat and, when
 * asked, appends it to a per-day file under the log root. initLogger sets the root, the size limit
 * and the minimum level; until it is called with a root, messages reach logcat only. Warn and
 * error calls always request the file copy, while debug and info calls choose per call. File
 * writes are serialized by the class lock, which also guards the rotation of oversized files.
 */
package com.zenmelin.service.log;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志：输出到 logcat，可选写入日志文件（根目录下 log/、warn/、error/ 三个子目录）。
 * A file grows to the configured size and is then renamed aside, and a new one is started.
 */
public class Logger {

    private static String logRoot;

    /**
     * Default limit of 10 MB, 10 * 1024 * 1024 = 10485760 bytes, per day file before it is
     * rotated.
     */
    private static long maxFileSize = 10 * 1024 * 1024;

    /**
     * Debug is the lowest level, so by default nothing is filtered out.
     */
    private static LogLevel logLevel = LogLevel.Debug;

    public static synchronized void initLogger(String logRootDir, long maxSize, LogLevel level) {
        logRoot = logRootDir;
        maxFileSize = maxSize;
        logLevel = level;
    }

    public static void d(String tag, String msg, boolean saveFile) {
        log(LogLevel.Debug, tag, msg, null, saveFile);
    }

    public static void i(String tag, String msg, boolean saveFile) {
        log(LogLevel.Info, tag, msg, null, saveFile);
    }

    public static void w(String tag, String msg) {
        log(LogLevel.Warn, tag, msg, null, true);
    }

    public static void w(String tag, String msg, Throwable tr) {
        log(LogLevel.Warn, tag, msg, tr, true);
    }

    public static void e(String tag, String msg, Throwable tr) {
        log(LogLevel.Error, tag, msg, tr, true);
    }

    private static void log(LogLevel level, String tag, String msg, Throwable tr, boolean saveFile) {
        // A message passes when its level is not below the threshold; with logLevel Warn, Debug
        // and Info calls return here and write neither to logcat nor to a file.
        if (level.ordinal() < logLevel.ordinal()) {
            return;
        }
        String text = msg == null ? "null" : msg;
        try {
            switch (level) {
                case Debug:
                    Log.d(tag, text, tr);
                    break;
                case Info:
                    Log.i(tag, text, tr);
                    break;
                case Warn:
                    Log.w(tag, text, tr);
                    break;
                default:
                    Log.e(tag, text, tr);
                    break;
            }
        } catch (Throwable t) {
            // android.util.Log is not usable on a plain JVM.
            System.out.println(level + "/" + tag + ": " + text);
        }
        if (saveFile) {
            writeFile(level, tag, text, tr);
        }
    }

    private static synchronized void writeFile(LogLevel level, String tag, String msg, Throwable tr) {
        // Without a root from initLogger, saving is skipped, and only logcat receives the message.
        if (logRoot == null) {
            return;
        }
        // Warn and Error each get their own directory, while Debug and Info share log/.
        String subDir = level == LogLevel.Warn ? "warn" : level == LogLevel.Error ? "error" : "log";
        Date now = new Date();
        File dir = new File(logRoot, subDir);
        // One file per calendar day in each directory, named from the current date in yyyy-MM-dd
        // form with a .log suffix; Locale.US keeps the digits ASCII.
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        Writer writer = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return;
            }
            // Rotation happens before the write: a file already at or over the limit is renamed
            // with the current millisecond time appended, and the append below starts a new file
            // under the day's name. A file can therefore pass the limit by the size of one entry.
            if (file.length() >= maxFileSize) {
                file.renameTo(new File(dir, file.getName() + "." + now.getTime()));
            }
            // Opened in append mode with UTF-8 for each entry and closed in finally, so no handle
            // stays open between calls.
            writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
            // Each entry is one line of millisecond timestamp, level, tag and message, followed by
            // the stack trace lines when a Throwable is given.
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                    + " " + level + "/" + tag + ": " + msg + "\n");
            if (tr != null) {
                StringWriter stack = new StringWriter();
                tr.printStackTrace(new PrintWriter(stack));
                writer.write(stack.toString());
            }
        } catch (IOException | RuntimeException e) {
            // A missing or read-only storage only loses the file copy of the log.
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }
}
