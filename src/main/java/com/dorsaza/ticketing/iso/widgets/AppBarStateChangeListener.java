package com.dorsaza.ticketing.iso.widgets;

import android.support.design.widget.AppBarLayout;

/**
 * Turns the app bar's offsets into three states and reports only changes of state: EXPANDED at
 * offset 0, COLLAPSED once the whole scroll range is used, COLLAPSING in between.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        COLLAPSING
    }

    /**
     * Null until the first offset arrives, so the first offset is always reported.
     */
    private State currentState;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.COLLAPSING;
        }

        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
