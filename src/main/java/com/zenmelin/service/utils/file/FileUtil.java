/*
 * Small file operations that accept null where noted; copyFile delegates to FileUtils, which
 * closes the source.
 */
package com.zenmelin.service.utils.file;

import com.zenmelin.service.utils.common.io.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtil {

    public static boolean checkFileExist(File file) {
        return file != null && file.exists();
    }

    /**
     * Creates the directory and its missing parents. True when it exists afterwards.
     */
    public static boolean makeDir(File dir) {
        // mkdirs returns false when the folder already exists, so the isDirectory check turns that
        // case into true.
        return dir.mkdirs() || dir.isDirectory();
    }

    public static boolean isDir(File file) {
        return file != null && file.isDirectory();
    }

    /**
     * True when the file is gone afterwards, including when it never existed.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        // delete fails on a non-empty directory and returns false.
        return file.delete();
    }

    public static void copyFile(File src, File dest) throws IOException {
        // The input stream is opened here, so a missing source throws FileNotFoundException before
        // any folder is created.
        FileUtils.copyInputStreamToFile(new FileInputStream(src), dest);
    }
}
