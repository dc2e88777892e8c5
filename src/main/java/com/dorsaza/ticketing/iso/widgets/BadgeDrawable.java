/*
 * Draws a count badge over an icon. setCount stores the text, decides whether anything shows and
 * invalidates so the host redraws. draw sizes a circle from the drawable's bounds and the measured
 * text, then paints the count on it. Both paints are built once in the constructor and reused for
 * every draw.
 */
package com.dorsaza.ticketing.iso.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

import com.dorsaza.ticketing.iso.R;

import org.apache.commons.lang3.StringUtils;

/**
 * The unread count drawn as a filled circle in the top right corner of the menu icon it is layered
 * over (the ic_badge layer). A count of "0" or an empty count draws nothing.
 */
public class BadgeDrawable extends Drawable {

    private Paint badgePaint;
    private Paint textPaint;
    private Rect textRect = new Rect();

    private String count = "";
    private boolean willDraw;

    public BadgeDrawable(Context context) {
        // Converts 10sp to pixels with the display's metrics, so the badge text follows the user's
        // font scale.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f,
                context.getResources().getDisplayMetrics());

        badgePaint = new Paint();
        badgePaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        badgePaint.setAntiAlias(true);
        badgePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        // willDraw stays false until setCount receives a non-empty value other than "0", so a
        // newly built badge draws nothing.
        if (!willDraw) {
            return;
        }

        Rect bounds = getBounds();
        // Measures the text's tight bounds into the reused textRect, which both the radius and the
        // text offset below read.
        textPaint.getTextBounds(count, 0, count.length(), textRect);

        // a quarter of the icon, grown when the text is wider
        float radius = Math.max(Math.max(bounds.width(), bounds.height()) / 4f,
                Math.max(textRect.width(), textRect.height()) / 2f + 2f);
        // Example: bounds of 96x96 and text of 12x14 give a radius of max(24, 9) = 24. The centre
        // then sits 24 px in from the right and top edges, so the circle touches both.
        float centerX = bounds.right - radius;
        float centerY = bounds.top + radius;

        canvas.drawCircle(centerX, centerY, radius, badgePaint);
        // centred vertically on the circle
        canvas.drawText(count, centerX, centerY + textRect.height() / 2f, textPaint);
    }

    public void setCount(String count) {
        // Null becomes empty so the length and equals calls made later never see null.
        this.count = count == null ? "" : count;

        // Only the exact string "0" hides the badge; "00" or " 0" would still draw.
        willDraw = !StringUtils.isEmpty(this.count) && !"0".equals(this.count);
        // Asks the drawable's callback to redraw, so the new count shows without further calls.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
