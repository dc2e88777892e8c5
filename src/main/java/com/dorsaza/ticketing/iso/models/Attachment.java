/*
 * Describes one file attachment, filled either by Gson from JSON (id, file name, content type) or
 * from a content Uri. The Uri constructor resolves the file through FileUtil, takes the MIME type
 * from the content resolver with a FileUtil fallback, and records the path, name and size.
 * isImageFile checks that type, and resizeImageFile can swap in a smaller copy of the file.
 */
package com.dorsaza.ticketing.iso.models;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.dorsaza.ticketing.iso.utils.FileUtil;
import com.dorsaza.ticketing.iso.utils.ImageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class Attachment implements Serializable {

    @SerializedName("ATTIDX")
    private int id;

    private String filePath;

    @SerializedName("FileName")
    private String fileName;

    /**
     * Transient, so Java serialization and Gson's default settings both skip it, and a
     * deserialized attachment has a null fileUri.
     */
    private transient Uri fileUri;

    private File file;

    private long fileSize;

    @SerializedName("ContentType")
    private String fileType;

    public static final int FILE_TYPE = 1;
    public static final int PHOTO_TYPE = 2;
    public static final int VIEW_TYPE = 3;

    public Attachment() {}

    /**
     * Throws FileNotFoundException when the Uri yields no file or something that is not a regular
     * file, such as a directory; exceptions from FileUtil propagate unchanged.
     */
    public Attachment(Context context, Uri fileUri) throws Exception {
        this.fileUri = fileUri;

        file = FileUtil.getFile(context, fileUri);

        if (file == null || !file.isFile()) {
            throw new FileNotFoundException("Cannot get a file from URI: " + fileUri.toString());
        }

        // The content resolver's type is tried first; a null or empty result falls back to
        // FileUtil.getMimeType on the file.
        String mimeType = context.getContentResolver().getType(fileUri);

        if (StringUtils.isEmpty(mimeType)) {
            mimeType = FileUtil.getMimeType(file);
        }

        Log.d("Attachment", "file path: " + file.getAbsolutePath());
        Log.d("Attachment", "file name: " + file.getName());
        Log.d("Attachment", "file length: " + file.length());
        Log.d("Attachment", "file type: " + mimeType);

        // Path, name and size are taken here; resizeImageFile updates them when it swaps the file.
        filePath = file.getAbsolutePath();

        fileName = file.getName();

        fileSize = file.length();

        fileType = mimeType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * "image/png" gives true, while "application/pdf", an empty type or null give false.
     */
    public boolean isImageFile() {
        return !StringUtils.isEmpty(getFileType()) && getFileType().startsWith("image/");
    }

    /**
     * The file, with its path, name and size, is replaced only when resizing yields a non-empty
     * regular file; otherwise the original is kept.
     */
    public void resizeImageFile() {
        // Resizes to Const.RESIZED_IMAGE_SIZE (600); fileType and fileUri stay as they were even
        // when the file is swapped.
        File resizedFile = ImageUtil.resizeFile(getFile(), Const.RESIZED_IMAGE_SIZE);

        if (resizedFile != null && resizedFile.isFile() && resizedFile.length() > 0) {
            setFile(resizedFile);
            setFilePath(resizedFile.getAbsolutePath());
            setFileName(resizedFile.getName());
            setFileSize(resizedFile.length());
        }
    }
}
