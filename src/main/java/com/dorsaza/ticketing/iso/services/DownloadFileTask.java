/*
 * Downloads each URL passed to execute into the app's private internal storage, one after another
 * on the AsyncTask background thread. Each file is named by what FileUtil.getFileName derives from
 * its URL. A file already stored counts as done without a network call unless overwrite is set.
 * The listener gets onStarted, onDownloading and onFinished for each file on the background
 * thread, and onDone with the success count on the main thread once doInBackground returns. A file
 * whose download throws is logged and gets no onFinished; it is left out of the count and the loop
 * moves on.
 */
package com.dorsaza.ticketing.iso.services;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dorsaza.ticketing.iso.utils.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFileTask extends AsyncTask<String, Integer, Integer> {
    public interface DownloadFileListener {
        void onStarted(int currentFile, int totalFiles);
        void onDownloading(int currentFile, int totalFiles);
        void onFinished(int currentFile, int totalFiles);
        void onDone(int successFiles, int totalFiles);
    }

    private static final String TAG = "DownloadFileTask";

    private Context context;
    private DownloadFileListener downloadFileListener;

    /**
     * Number of URLs in the current run; set in doInBackground and read again by onPostExecute for
     * onDone.
     */
    private int totoalCount;
    /**
     * When false, a name already stored is reused rather than fetched again; the one-argument
     * constructor leaves it false.
     */
    private boolean overwrite;

    public DownloadFileTask(Context context) {
        this.context = context;
    }

    public DownloadFileTask(Context context, boolean overwrite, DownloadFileListener downloadFileListener) {
        this.context = context;
        this.downloadFileListener = downloadFileListener;
        this.overwrite = overwrite;
    }

    public void setDownloadFileListener(DownloadFileListener downloadFileListener) {
        this.downloadFileListener = downloadFileListener;
    }

    @Override
    protected Integer doInBackground(String... pUrl) {
        totoalCount = pUrl.length;
        int successCount = 0;
        // onStarted and onDownloading get the zero-based index, while onFinished gets i + 1, the
        // number of files handled so far. With three URLs where the second throws, onDone receives
        // 2 and 3.
        for(int i = 0; pUrl != null && i < totoalCount; i++) {
            String url = pUrl[i];
            try {
                Log.d(TAG, "doInBackground - pUrl: " + url);
                if(downloadFileListener != null)
                    downloadFileListener.onStarted(i, totoalCount);

                // Internal Storage
                int count;
                String fileName = FileUtil.getFileName(url);
                // getFileStreamPath resolves the name inside the app's files directory, the same
                // place openFileOutput writes to below.
                File file = context.getFileStreamPath(fileName);
                if (file != null && file.isFile() && !overwrite) {
                    Log.w(TAG, "Already exists: " + file.getAbsolutePath());
                    successCount++;
                    if(downloadFileListener != null)
                        downloadFileListener.onFinished(i + 1, totoalCount);
                } else {
                    URL obj = new URL(url);
                    URLConnection connection = obj.openConnection();
                    connection.connect();
                    // The length is -1 when the server sends none, which turns off progress
                    // publishing below.
                    int fileLength = connection.getContentLength();

                    Log.d(TAG, String.format("Downloading (%1$,d bytes) from %2$s", fileLength, url));

                    // The length comes from the connection opened above, while the bytes are read
                    // through openStream. openFileOutput in private mode replaces any existing
                    // file, so with overwrite set the old copy is rewritten.
                    try (InputStream input = new BufferedInputStream(obj.openStream(), 8192);
                         OutputStream output = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {

                        if(downloadFileListener != null)
                            downloadFileListener.onDownloading(i, totoalCount);

                        byte data[] = new byte[1024];

                        long total = 0;

                        try {
                            // Progress is the percent read so far, so 512 of 2,048 bytes publishes
                            // 25. The product is taken in long, so large files do not overflow
                            // before the division.
                            while ((count = input.read(data)) != -1) {
                                total += count;
                                // publishing the progress, when the length is known
                                if (fileLength > 0)
                                    publishProgress((int) (total * 100 / fileLength));
                                output.write(data, 0, count);
                            }
                        } catch (IOException e) {
                            // A cut-off file would pass for downloaded on the next run
                            context.deleteFile(fileName);
                            // Rethrowing skips the success count and onFinished; the outer catch
                            // logs the error and the loop goes on to the next URL.
                            throw e;
                        }

                        output.flush();
                    }

                    // Success is counted only when the stored file exists after the streams have
                    // closed.
                    file = context.getFileStreamPath(fileName);
                    if (file != null && file.isFile()) {
                        Log.d(TAG, "Successfully downloaded to " + file.getAbsolutePath());
                        successCount++;
                    }

                    if(downloadFileListener != null)
                        downloadFileListener.onFinished(i + 1, totoalCount);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return successCount;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // Progress is only logged here; the listener has no progress callback.
        Log.d(TAG, "onProgressUpdate - progress: " + progress[0]);
    }

    @Override
    protected void onPostExecute(Integer result) {
        if(downloadFileListener != null)
            downloadFileListener.onDone(result, totoalCount);
    }
}
