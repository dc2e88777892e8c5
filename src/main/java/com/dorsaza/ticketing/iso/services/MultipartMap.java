/*
 * Builds the parts for the multipart calls in ITicketService. The map itself holds text values
 * keyed by part name for @PartMap, and the static helpers wrap a file as a form-data part that
 * carries the file's name.
 */
package com.dorsaza.ticketing.iso.services;

import android.net.Uri;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartMap extends HashMap<String, RequestBody> {
    public static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    public static final MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpeg");
    public static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/*");
    public static final MediaType MEDIA_TYPE_FORM = MediaType.parse("multipart/form-data");
    public static final MediaType MEDIA_TYPE_FILE = MediaType.parse("application/octet-stream");
    public static final MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain; charset=UTF-8");

    public void putText(String key, String value) {
        this.put(key, RequestBody.create(MEDIA_TYPE_TEXT, value));
    }

    /**
     * Sends the decimal text, so 42 becomes the part body "42"; both overloads mark the part as
     * UTF-8 plain text.
     */
    public void putText(String key, int value) {
        this.put(key, RequestBody.create(MEDIA_TYPE_TEXT, String.valueOf(value)));
    }

    /**
     * Only the Uri's path is used and turned into a File, so the Uri must point at a file on disk.
     * The content type is parsed from the given string.
     */
    public static MultipartBody.Part getFilePart(String paramName, Uri fileUri, String mediaType) {
        File file = new File(fileUri.getPath());
        RequestBody reqFile = RequestBody.create((MediaType.parse(mediaType)), file);
        return MultipartBody.Part.createFormData(paramName, file.getName(), reqFile);
    }

    /**
     * Without a media type, the part is labelled application/octet-stream.
     */
    public static MultipartBody.Part getFilePart(String paramName, File file) {
        RequestBody reqFile = RequestBody.create(MEDIA_TYPE_FILE, file);
        return MultipartBody.Part.createFormData(paramName, file.getName(), reqFile);
    }

    public static MultipartBody.Part getFilePart(String paramName, File file, String mediaType) {
        RequestBody reqFile = RequestBody.create((MediaType.parse(mediaType)), file);
        return MultipartBody.Part.createFormData(paramName, file.getName(), reqFile);
    }
}
