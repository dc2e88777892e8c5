/*
 * Converts between bitmaps, byte arrays, views and image files, and scales, crops and re-encodes
 * bitmaps. The save methods copy the source onto a fresh ARGB_8888 bitmap, usually over a solid
 * background, before writing JPEG, because JPEG keeps no alpha channel. The two capture methods
 * take the view's drawing cache and pass the file write to a new thread through
 * FileUtil.saveBitmap, so they return before the file exists. Scaling keeps the aspect ratio with
 * integer division, so a derived side is truncated.
 */
package com.dorsaza.ticketing.iso.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;

public class ImageUtil {
    private static final String TAG = "ImageUtil";


    public static byte[] convertBitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output; the bytes can
        // be decoded again by convertByteArrayToBitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static Bitmap convertByteArrayToBitmap(byte[] bt) {
        Bitmap bitmap = null;
        // A null array gives null, and BitmapFactory also returns null when the bytes cannot be
        // decoded.
        if (bt != null) {
            bitmap = BitmapFactory.decodeByteArray(bt, 0, bt.length);
        }

        return bitmap;
    }

    public static Bitmap getBitmapFromView(View view) {
        // The view must already have a nonzero size, since createBitmap rejects a zero width or
        // height. White is painted first so transparent parts of the view come out white.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return returnedBitmap;
    }

    public static Bitmap getBitmapFromView(View view, int width, int height) {
        view.setDrawingCacheEnabled(true);
        // The cached bitmap is copied before the cache is disabled, because disabling it releases
        // the cache.
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(true));
        view.setDrawingCacheEnabled(false);
        return bmp;
    }

    public static Bitmap captureSnapshot(View v, final String file) {
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        // Only the 200x200 thumbnail is written, on a background thread, while the full cached
        // bitmap is returned to the caller at once.
        final Bitmap thumbnail = resizeBitmap(bitmap, 200, 200);

        new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtil.saveBitmap(thumbnail, file);
            }
        }).start();

        return bitmap;
    }

    public static boolean captureScreen(View v, final String file) {
        v.buildDrawingCache();
        final Bitmap bitmap = v.getDrawingCache();

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (FileUtil.saveBitmap(bitmap, file)) {
                    Log.d(TAG + " captureScreen", "success");
                } else {
                    Log.e(TAG + " captureScreen", "failed");
                }
            }
        }).start();

        // The result only reports whether the cached bitmap was usable when the thread started.
        // Whether the file was written is only logged.
        return bitmap != null && !bitmap.isRecycled();
    }

    public static File resizeFile(File origin, int width) {
        File file = null;

        try {
            // The output goes next to the original as Resized_ plus its name, so photo.jpg becomes
            // Resized_photo.jpg. The File is created before decoding, so it is returned even when
            // reading or writing fails, and it may not exist on disk.
            file = new File(origin.getParent(), "Resized_" + origin.getName());

            Bitmap bitmap = getBitmapFromFile(origin.getAbsolutePath());
            // Height follows the aspect ratio, so a 1000x800 image at width 500 becomes 500x400.
            // When the source is missing, getBitmapFromFile returns null, and the exception that
            // follows is caught below.
            Bitmap resized = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), false);
            saveBitmap(resized, file);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        catch(Throwable t) {
            // errors such as running out of memory are swallowed silently
        }

        return file;
    }

    public static Bitmap resizeBitmapByWith(Bitmap bm, int newWidth) {
        return Bitmap.createScaledBitmap(bm, newWidth, bm.getHeight() * newWidth / bm.getWidth(), false);
    }

    public static Bitmap resizeBitmapByWith(Bitmap bm, int newWidth, int offsetX, int offsetY) {
        Bitmap resized = Bitmap.createScaledBitmap(bm, newWidth, bm.getHeight() * newWidth / bm.getWidth(), false);
        // The canvas is widened by offsetX and made taller by offsetY. The scaled image is drawn
        // at x = offsetX, y = 0, which leaves a blank strip on the left and another at the bottom.
        Bitmap canvasBm = Bitmap.createBitmap(resized.getWidth() + offsetX, resized.getHeight() + offsetY, resized.getConfig());
        Canvas canvas = new Canvas(canvasBm);
        canvas.drawBitmap(resized, offsetX, 0, null);

        return canvasBm;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = 0;
        int height = 0;

        // The shorter side is scaled to its target, the other side follows the aspect ratio, and
        // then the top-left newWidth x newHeight region is cut out. For 200x200, a 400x300 source
        // scales to 266x200 and keeps columns 0 to 199, and a 300x400 source scales to 200x266 and
        // keeps rows 0 to 199.
        if (bitmap.getHeight() > bitmap.getWidth()) {
            width = newWidth;
            height = bitmap.getHeight() * newWidth / bitmap.getWidth();
        }
        else {
            height = newHeight;
            width = bitmap.getWidth() * newHeight / bitmap.getHeight();
        }

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        return Bitmap.createBitmap(resizedBitmap,  0, 0, newWidth, newHeight);
    }

    public static Bitmap cropCenterBitmap(Bitmap srcBitmap, int cropWidth, int cropHeight) {
        if (srcBitmap == null) {
            return null;
        }

        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();

        // 원본보다 크면 크롭안함
        if (srcWidth < cropWidth && srcHeight < cropHeight) {
            // The source itself is returned only when both sides are strictly smaller than the
            // crop size.
            return srcBitmap;
        }

        // Each axis is centered when the source is larger and otherwise taken whole. For example,
        // a 300x150 source cropped to 200x200 gives x = 50, y = 0, width 200 and height 150.
        return Bitmap.createBitmap(
                srcBitmap,
                srcWidth > cropWidth ? (srcWidth - cropWidth) / 2 : 0,
                srcHeight > cropHeight? (srcHeight - cropHeight) / 2: 0,
                cropWidth > srcWidth ? srcWidth : cropWidth,
                cropHeight > srcHeight? srcHeight: cropHeight);
    }

    /**
     * Reads an int field declared on ImageView from the given object by reflection. A value
     * outside 1 to Integer.MAX_VALUE - 1, or any failure such as a missing field, gives 0.
     */
    private static int getFieldValue(Object object, String fieldName) {
        int value = 0;

        try {
            final Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (Integer)field.get(object);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }
        }
        catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return value;
    }

    public static Bitmap getBitmapFromFile(String imagePath) {
        // Returns null when FileUtil.exists reports no file, and decodeFile also returns null for
        // an image it cannot read.
        if (!FileUtil.exists(imagePath)) {
            return null;
        }

        return BitmapFactory.decodeFile(imagePath);
    }

    /**
     * 기본 BitmapQuality： 100
     */

    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        // Writes JPEG at quality 100 after drawing onto white, so transparent areas become white.
        // An IOException is thrown when the file cannot be opened for writing.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Log.d(TAG, "bitmap.width=" + width + " bitmap.height=" + height + "bitmap.file=" + file.getAbsolutePath());

        Bitmap newbit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas newCanvas = new Canvas(newbit);
        newCanvas.drawColor(Color.WHITE);
        newCanvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream writer = new FileOutputStream(file);
        newbit.compress(Bitmap.CompressFormat.JPEG, 100, writer);
        writer.close();
    }

    public static void saveAsMonochrome(Bitmap bitmap, File file, int quality) throws IOException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Log.d(TAG, "convertMono - bitmap.width=" + width + " bitmap.height=" + height + "bitmap.file=" + file.getAbsolutePath());

        Bitmap newbit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(newbit);

        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns each pixel gray through the paint's color filter. Unlike saveBitmap,
        // no background is painted first.
        cm.setSaturation(0);
        Paint paint = new Paint();

        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(colorMatrixColorFilter);
        newCanvas.drawBitmap(bitmap, 0, 0, paint);

        OutputStream writer = new FileOutputStream(file);
        newbit.compress(Bitmap.CompressFormat.JPEG, quality, writer);
        writer.close();
    }

    public static void saveBitmap(Bitmap bitmap, File file, int quality) throws IOException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Log.d(TAG, "saveBitmap - bitmap.width: " + width + ",  bitmap.height: " + height + ", bitmap.file: " + file.getAbsolutePath());

        // Works like the two-argument saveBitmap, but the caller chooses the JPEG quality, from 0
        // to 100.
        Bitmap newbit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas newCanvas = new Canvas(newbit);
        newCanvas.drawColor(Color.WHITE);
        newCanvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream writer = new FileOutputStream(file);
        newbit.compress(Bitmap.CompressFormat.JPEG, quality, writer);
        writer.close();
    }

    public static void saveBitmap(Bitmap bitmap, File file, int quality, int color) throws IOException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Log.d(TAG, "saveBitmap - bitmap.width: " + width + ",  bitmap.height: " + height + ", bitmap.file: " + file.getAbsolutePath());

        Bitmap newbit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas newCanvas = new Canvas(newbit);
        // The background is the caller's ARGB color, which shows wherever the source is
        // transparent.
        newCanvas.drawColor(color);
        newCanvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream writer = new FileOutputStream(file);
        newbit.compress(Bitmap.CompressFormat.JPEG, quality, writer);
        writer.close();
    }
}
