/*
 * Wraps a menu item whose action view is an ImageButton. addMenuItem adds the item, builds and
 * styles the button, attaches it as the action view and returns the wrapper. Taps on the item go
 * to the given clickListener, which is set on the button. setEnabled keeps the item, the button
 * and an animated dim or enlarged look in step.
 */
package com.dorsaza.ticketing.iso.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.MenuItemCompat;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dorsaza.ticketing.iso.utils.ContextUtil;

public class CustomMenuItem {
    private MenuItem item;
    private ImageButton button;
    private Context context;

    public CustomMenuItem(Context context, MenuItem item, ImageButton button) {
        this.context = context;
        this.item = item;
        this.button = button;
    }


    public MenuItem getItem() {
        return item;
    }

    public void setItem(MenuItem item) {
        this.item = item;
    }

    public ImageButton getButton() {
        return button;
    }

    public void setButton(ImageButton button) {
        this.button = button;
    }

    public Context getContext() {
        return context;
    }

    public static CustomMenuItem addMenuItem(Context context, Menu menu, int icon, CharSequence title, View.OnClickListener clickListener) {
        MenuItem menuItem = menu.add(title);
        // The item is always shown in the bar, so its button action view is visible rather than
        // hidden in the overflow menu.
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        ImageButton menuItemImageButton = new ImageButton(context);
        menuItemImageButton.setImageResource(icon);
        TypedValue outValue = new TypedValue();
        // The theme's selectableItemBackground is resolved so the button shows the standard touch
        // highlight instead of the default button background.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        menuItemImageButton.setBackgroundResource(outValue.resourceId);
        menuItemImageButton.setOnClickListener(clickListener);
        menuItemImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
        int padding = ContextUtil.getPixelValue(context, 16f);
        int paddingFixed = ContextUtil.getPixelValue(context, 8f);
        // The right padding (16 through getPixelValue) is larger than the other three sides (8).
        menuItemImageButton.setPadding(paddingFixed, paddingFixed, padding, paddingFixed);
        MenuItemCompat.setActionView(menuItem, menuItemImageButton);
        return new CustomMenuItem(context, menuItem, menuItemImageButton);
    }

    /**
     * This field starts false and only changes through setEnabled, so isEnabled returns false
     * until that is called, whatever state the item itself is in.
     */
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        item.setEnabled(enabled);
        button.setEnabled(enabled);
        button.setClickable(enabled);
        if (enabled) {
            // When enabled, the drawable's alpha is 255 (fully opaque). Each ObjectAnimator with
            // one value animates from the view's current value to that target, here alpha 1 and
            // scale 1.2 over 300 ms.
            button.getDrawable().setAlpha(255);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(item.getActionView(), "alpha", 1f),
                    ObjectAnimator.ofFloat(item.getActionView(), "scaleX", 1.2f),
                    ObjectAnimator.ofFloat(item.getActionView(), "scaleY", 1.2f)

            );
            set.setDuration(300);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.start();
        } else {
            // The drawable alpha of 100/255 multiplies with the view alpha of 0.4 set below, so
            // the icon ends at about 0.16 opacity and 0.8 scale.
            button.getDrawable().setAlpha(100);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(item.getActionView(), "alpha", 0.4f),
                    ObjectAnimator.ofFloat(item.getActionView(), "scaleX", 0.8f),
                    ObjectAnimator.ofFloat(item.getActionView(), "scaleY", 0.8f)
            );
            set.setDuration(300);

            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.start();
        }
    }
}
