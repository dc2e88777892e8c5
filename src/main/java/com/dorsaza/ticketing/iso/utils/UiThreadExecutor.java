package com.dorsaza.ticketing.iso.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Runs work on the main thread from any thread: at once when already there, otherwise posted to
 * the main looper.
 */
public class UiThreadExecutor {

    public static void runTask(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /**
     * Safe to call from a network callback thread; the toast is shown on the main thread.
     */
    public static void showToast(final Context context, final String message) {
        runTask(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
