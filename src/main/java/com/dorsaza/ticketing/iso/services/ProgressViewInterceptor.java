/*
 * OkHttp interceptor that shows a progress view while each request runs. It logs the request URL,
 * connection and headers, then the response headers and elapsed time, with Password values masked
 * in the logged URLs.
 */
package com.dorsaza.ticketing.iso.services;

import android.util.Log;

import com.dorsaza.ticketing.iso.widgets.CircularProgressLayout;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProgressViewInterceptor implements Interceptor {
    private static final String TAG = "ProgressViewInterceptor";

    /**
     * Case-insensitive; it keeps the Password= prefix and replaces the value up to the next & or
     * whitespace, so ?UserId=a&Password=xyz&MIDX=1 logs as ?UserId=a&Password=***&MIDX=1.
     */
    private static final Pattern PASSWORD_PARAM = Pattern.compile("(?i)(Password=)[^&\\s]*");

    private CircularProgressLayout progressView;

    public ProgressViewInterceptor(CircularProgressLayout progressView) { this.progressView = progressView; }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The finally block hides the view even when proceed throws, so a failed call does not
        // leave the view showing.
        try {
            if(progressView != null) {
                progressView.show();
            }

            Request request = chain.request();

            long t1 = System.nanoTime();
            Log.d(TAG, String.format("Sending request %s on %s%n%s",
                    redact(request.url().toString()), chain.connection(), request.headers()));

            Response response = chain.proceed(request);

            // Elapsed nanoseconds are divided by 1e6, so 2,500,000 ns prints as 2.5ms.
            long t2 = System.nanoTime();
            Log.d(TAG, String.format("Received response for %s in %.1fms%n%s",
                    redact(response.request().url().toString()), (t2 - t1) / 1e6d, response.headers()));

            return response;
        } finally {
            if(progressView != null) {
                progressView.hide();
            }
        }

    }

    private static String redact(String message) {
        return message == null ? null : PASSWORD_PARAM.matcher(message).replaceAll("$1***");
    }
}
