package com.zenmelin.service.utils.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
        return file.delete();
    }

    public static void copyFile(File src, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null) {
            makeDir(parent);
        }
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
