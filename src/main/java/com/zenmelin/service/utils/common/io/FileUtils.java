/*
 * Copies a stream into a file; FileUtil.copyFile uses it.
 */
package com.zenmelin.service.utils.common.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * IO 工具
 */
public class FileUtils {

    /**
     * Writes the stream to the file, creating missing parent directories. The stream is closed.
     */
    public static void copyInputStreamToFile(InputStream source, File destination) throws IOException {
        try {
            File parent = destination.getParentFile();
            // A null parent means a bare file name in the working directory, which needs no
            // folder. Checking isDirectory first avoids treating mkdirs' false for an existing
            // folder as a failure.
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("can not create directory " + parent);
            }
            // Truncates an existing file and writes it from the start.
            OutputStream out = new FileOutputStream(destination);
            try {
                byte[] buffer = new byte[8192];
                int len;
                // read can return fewer bytes than the buffer holds, so only len bytes are written
                // each time.
                while ((len = source.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            // The outer finally closes the source even when the folder or output file cannot be
            // created.
            source.close();
        }
    }
}
