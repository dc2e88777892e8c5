// Stand-in for the ripple library com.github.traex.rippleeffect (not served here), which lollipin's
// keyboard uses: a layout that ripples when clicked. No ripple is drawn; the listener is told the
// ripple ended as soon as the view is clicked (a tap posts that click after its parent's, as View
// does).
package com.andexert.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RippleView extends RelativeLayout {

    private RippleAnimationListener listener;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setRippleAnimationListener(RippleAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onRippleAnimationEnd();
        }
        return handled;
    }
}
