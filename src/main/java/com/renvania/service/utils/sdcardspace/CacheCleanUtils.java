/*
 * Empties the app's internal cache directory and, when external storage is mounted, its external
 * cache directory. Contents are deleted depth-first, and the two directories themselves are kept.
 */
package com.renvania.service.utils.sdcardspace;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存清理
 */
public class CacheCleanUtils {

    /**
     * 清除内部缓存和外部缓存目录的内容（图片磁盘缓存也在内部缓存目录下）
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        // getExternalCacheDir can still return null; deleteContents returns early in that case.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Recursion comes first because File.delete fails on a non-empty directory. The result
            // of delete is not checked, so anything that cannot be removed stays in place.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
