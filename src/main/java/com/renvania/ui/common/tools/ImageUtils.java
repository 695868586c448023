/*
 * Prepares a local image for upload. It decodes the image at a power-of-two subsample and encodes
 * it again as a JPEG at quality 80 in the app cache directory, which it reaches through the
 * ApplicationServiceInfo singleton. Bounds are read first without decoding pixels, so a large
 * photo is never loaded at full size. Each call writes a new time-named file, and nothing here
 * deletes it.
 */
package com.renvania.ui.common.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenmelin.service.base.SingletonFactory;
import com.renvania.service.app.ApplicationServiceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image helpers for uploads.
 */
public class ImageUtils {

    /**
     * Longest side of a compressed image, in pixels.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Scales the image down to at most MAX_SIDE pixels a side and writes it as a JPEG into the
     * cache directory. Returns the new file's path, or srcPath itself when the image cannot be
     * read or written; never null.
     */
    public static String compressImage(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight; if decoding fails they are -1, the loop
        // below stops at once and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // Doubles until the longer side divided by the sample fits; e.g. 4000x3000 needs 4 because
        // 2 leaves 2000, giving 1000x750. The result can fall well below MAX_SIDE, e.g. a 1300 px
        // side becomes 650.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        File dir = SingletonFactory.getInstance(ApplicationServiceInfo.class).getApplicationContext().getCacheDir();
        File outFile = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outFile);
            // Quality runs from 0 to 100, and the new path is returned only if opening the stream
            // did not throw.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return outFile.getPath();
        } catch (IOException e) {
            return srcPath;
        } finally {
            // finally runs before either return, so the decoded bitmap is recycled on every path.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
