package com.dorsaza.ticketing.iso.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * The last path segment of a URL or relative path, without query or fragment:
     * "Content/img/banner1.png?v=2" gives "banner1.png". Downloads are cached under this name.
     */
    public static String getFileName(String url) {
        String path = url;
        int end = StringUtils.indexOfAny(path, '?', '#');
        if (end >= 0) {
            path = path.substring(0, end);
        }

        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Reserves a new JPEG path for the camera in the app's external Pictures directory, or in its
     * files directory when external storage is unavailable; both are FileProvider paths
     * (xml/file_paths). The file itself is not created, so isFile() later tells whether the camera
     * wrote it. Returns null when no directory can be made.
     */
    public static File createImageFile(Context context) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            storageDir = context.getFilesDir();
        }

        if (storageDir == null || (!storageDir.isDirectory() && !storageDir.mkdirs())) {
            Log.e(TAG, "createImageFile - no directory for " + storageDir);
            return null;
        }

        return new File(storageDir, "JPEG_" + timeStamp + ".jpg");
    }

    /**
     * A file: URI gives its file. A content: URI (a picked document) is copied into the cache
     * directory under its display name, and the copy is returned. Null when the content cannot
     * be read.
     */
    public static File getFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }

        ContentResolver resolver = context.getContentResolver();

        String name = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (StringUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (StringUtils.isEmpty(name)) {
            name = "attachment";
        }
        // a decoded segment may still hold a path, e.g. "primary:Download/report.pdf"
        name = name.substring(name.lastIndexOf('/') + 1);

        File file = new File(context.getCacheDir(), name);

        InputStream input = null;
        OutputStream output = null;
        try {
            input = resolver.openInputStream(uri);
            if (input == null) {
                return null;
            }
            output = new FileOutputStream(file);

            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }

            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(input);
            close(output);
        }
    }

    /**
     * The MIME type of the file's extension, or null when it is unknown.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }

        String extension = name.substring(dot + 1).toLowerCase(Locale.US);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (StringUtils.isEmpty(mimeType)) {
            mimeType = URLConnection.guessContentTypeFromName(name);
        }

        return mimeType;
    }

    /**
     * Size in 1024-byte units with up to one decimal: 512 gives "512 B", 1536 gives "1.5 KB" and
     * 1048576 gives "1 MB".
     */
    public static String getReadableSize(long size) {
        if (size <= 0) {
            return "0 B";
        }

        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        group = Math.min(group, units.length - 1);

        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /**
     * Writes the bitmap to the path, as PNG when the name ends in ".png" and as JPEG at quality
     * 100 otherwise. Returns whether it was written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || StringUtils.isEmpty(path)) {
            return false;
        }

        Bitmap.CompressFormat format = path.toLowerCase(Locale.US).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;

        OutputStream output = null;
        try {
            output = new FileOutputStream(path);
            return bitmap.compress(format, 100, output);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(output);
        }
    }

    public static boolean exists(String path) {
        return !StringUtils.isEmpty(path) && new File(path).exists();
    }

    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
