/*
 * View and resource helpers that need an Android Context. They find an index in a string-array
 * resource, convert dp to pixels, and tint buttons and drawables from color resources. They also
 * estimate how many lines a TextView's text spans. Each color id is resolved through ContextCompat
 * at the moment of the call.
 */
package com.dorsaza.ticketing.iso.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

public class ContextUtil {

    /**
     * Loads the string-array resource and returns the position of the exact match. Returns -1 for
     * an empty name or no match.
     */
    public static int findIndex(Context context, int resId, String name) {
        if (TextUtils.isEmpty(name))
            return -1;

        String[] states = context.getResources().getStringArray(resId);

        for (int i = 0; states != null && i < states.length; i++) {
            if (name.equals(states[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scales dp by the display density and truncates the result. For example, 10.5 dp at density
     * 1.5 is 15.75, returned as 15.
     */
    public static int getPixelValue(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }


    /**
     * Tints the button background through the AppCompat support API, using one color for every
     * state.
     */
    public static void setBackgroundTint(Context context, AppCompatButton appCompatButton, int colorId) {
        appCompatButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, colorId)));
    }

    /**
     * Tints each compound drawable that is present (left, top, right, bottom) and skips empty
     * slots. SRC_IN keeps each drawable's shape and alpha but replaces its color.
     */
    public static void setDrawablesTint(Context context, TextView textView, int colorId) {
        Drawable[] drawables = textView.getCompoundDrawables();
        for (Drawable d : drawables) {
            if (d != null) {
                d.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    public static void setDrawablesTint(Context context, ImageView imageView, int colorId) {
        if (imageView.getDrawable() != null)
            imageView.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN));
    }

    /**
     * Measures the whole text as a single line and divides its width by five times the text size,
     * rounding up. A width of 250 px at size 20 px gives 2.5, so 3. Only the text size is copied
     * from the view into the Paint.
     */
    public static int getTotalLines(TextView textView) {
        float textSize = textView.getTextSize();
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(textView.getText().toString(), 0, textView.getText().length(), bounds);
        return (int) Math.ceil(bounds.width() / (textSize * 5.0f));
    }

}
