/*
 * A full-size progress overlay. It inflates progress_layout into itself, then applies the XML
 * attributes for background, foreground and centering. initViews must run before initAttrs because
 * initAttrs styles the views it inflated. show and hide pass a Runnable to UiThreadExecutor that
 * switches visibility and starts or stops the spinner animation. An instance built from code alone
 * gets no attributes and keeps the styling in the inflated layout.
 */
package com.dorsaza.ticketing.iso.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.utils.UiThreadExecutor;

public class CircularProgressLayout extends RelativeLayout {

    private static final String TAG = "CircularProgressLayout";
    /**
     * These defaults are static, so they are shared by all instances and rewritten by every
     * instance that is built with attributes.
     */
    private static int defaultBackgoundColor;
    private static int defaultForegoundColor;
    private View progressLayout;
    private View progressContents;
    private TextView progressText;
    private CircularProgressView progressBar;
    private int backgroundColor;
    private int foregroundColor;
    private boolean isCenterView;

    public CircularProgressLayout(Context context) {
        super(context);
        initViews(context);
        initAttrs(context, null);
    }

    public CircularProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initAttrs(context, attrs);
    }

    public CircularProgressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        initAttrs(context, attrs);
    }

    private void initViews(Context context) {
        View view = inflate(context, R.layout.progress_layout, this);
        progressLayout = view.findViewById(R.id.progressLayout);
        progressContents = view.findViewById(R.id.progressContents);
        progressBar = (CircularProgressView) view.findViewById(R.id.progressBar);
        progressText = (TextView) view.findViewById(R.id.progressText);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Without attributes nothing is styled and isCenterView keeps its false default, although
        // the XML default used below is true.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgress, 0, 0);
            try {
                // The defaults are loaded before the reads below because those reads use them as
                // fallbacks.
                defaultBackgoundColor = ContextCompat.getColor(context, R.color.overlay_black_A00);
                defaultForegoundColor = ContextCompat.getColor(context, R.color.white);
                backgroundColor = a.getColor(R.styleable.CircularProgress_cpBackgroundColor, defaultBackgoundColor);
                foregroundColor = a.getColor(R.styleable.CircularProgress_cpForegroundColor, defaultForegoundColor);
                isCenterView = a.getBoolean(R.styleable.CircularProgress_cpIsCenterView, true);
            } finally {
                // The TypedArray is recycled in finally, so it is returned even if one of the
                // reads throws.
                a.recycle();
            }
            progressLayout.setBackgroundColor(backgroundColor);
            progressText.setTextColor(foregroundColor);
            progressBar.setColor(foregroundColor);
            Log.d(TAG, "initAttrs - isCenterView: " + isCenterView);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // When centered, the spinner and its text sit in the middle. Otherwise they are only
            // centered horizontally and the text is hidden.
            if (isCenterView) {
                params.gravity = Gravity.CENTER;
                progressText.setVisibility(View.VISIBLE);
            } else {
                params.gravity = Gravity.CENTER_HORIZONTAL;
                progressText.setVisibility(View.GONE);
            }
            progressContents.setLayoutParams(params);
        }
    }

    public void setProgressText(String text) {
        // The check skips the call when progressText is null, for example when the inflated layout
        // has no view with that id.
        if (null != progressText) {
            progressText.setText(text);
        }
    }

    public void show() {
        UiThreadExecutor.runTask(new Runnable() {
            @Override
            public void run() {
                // The layout is made visible before the spinner starts, so the animation runs on a
                // shown view.
                CircularProgressLayout.this.setVisibility(View.VISIBLE);
                progressBar.startAnimation();
            }
        });
    }

    public void hide() {
        UiThreadExecutor.runTask(new Runnable() {
            @Override
            public void run() {
                CircularProgressLayout.this.setVisibility(View.GONE);
                progressBar.stopAnimation();
            }
        });
    }

    public void stop(){
        // Unlike hide, this stops the animation directly on the calling thread and leaves the
        // overlay visible.
        progressBar.stopAnimation();
    }
}
