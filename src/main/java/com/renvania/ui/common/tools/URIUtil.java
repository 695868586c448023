/*
 * Turns a picker Uri into a file path, trying the cheapest answer first. It uses a file Uri's own
 * path, then the external-storage document layout, then the MediaStore DATA column, and last
 * copies the content into the cache directory. getDataColumn and copyToCache close their cursor
 * and streams on every path and turn errors into null or "", so each fallback still runs.
 */
package com.renvania.ui.common.tools;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image's Uri into a file path.
 */
public class URIUtil {

    /**
     * file:// gives its path; content:// (media, external storage documents and plain content
     * Uris) gives the file the provider names, or else a copy of the content in the cache
     * directory. Returns "" when nothing can be read; never null.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // The ids of these document providers split at ':' into a type and a rest; split[1] is
            // the relative path for external storage and the row id for media.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && split.length > 1) {
                // Example: id "primary:DCIM/a.jpg" gives the external storage root followed by
                // /DCIM/a.jpg.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                // Looks up the image by row id in the external images table; e.g. id "image:42"
                // queries row 42.
                String path = getDataColumn(context,
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(split[1])));
                if (path != null) {
                    return path;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Asks the content provider itself for the DATA column; null falls through to the
            // copy.
            String path = getDataColumn(context, uri);
            if (path != null) {
                return path;
            }
        }
        // Reached for other document providers, when no DATA value was found, and for schemes
        // other than file and content.
        return copyToCache(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            // Only the DATA column is asked for; if the provider does not return it the index is
            // -1, which gives null.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // The copy is named with .jpg whatever the content is, and a new time-named file is made
        // for each copy.
        File outFile = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream may return null, which is treated as a failure.
            if (in == null) {
                return "";
            }
            out = new FileOutputStream(outFile);
            byte[] buffer = new byte[8192];
            int len;
            // Copies 8 KB at a time until read returns -1 at end of stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return outFile.getPath();
        } catch (IOException | RuntimeException e) {
            return "";
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
