/*
 * Gives typed access to the three views of activity_new_ticket, with static inflate and bind
 * helpers into the data-binding library. ActivityNewTicketBindingImpl fills the fields from
 * mapBindings: container is slot 0, the root, toolbar is slot 1 and progressView is slot 2. The
 * helpers without a component use DataBindingUtil's default one and delegate to the deprecated
 * overloads, which inflate or bind R.layout.activity_new_ticket and cast the result.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsaza.ticketing.iso.R;

/**
 * Typed view holder for activity_new_ticket. The new-ticket wizard steps are swapped into the
 * frameLayout inside the root container.
 */
public abstract class ActivityNewTicketBinding extends android.databinding.ViewDataBinding {

    /**
     * container is the root view itself. The Impl clears its tag through this field before tagging
     * the root.
     */
    @NonNull
    public final android.support.design.widget.CoordinatorLayout container;
    /**
     * The project's CircularProgressLayout, taken from slot 2, the last view with an id.
     */
    @NonNull
    public final com.dorsaza.ticketing.iso.widgets.CircularProgressLayout progressView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Views are stored in parameter order, so the subclass constructor must pass its binding slots
     * in this same order.
     */
    protected ActivityNewTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.design.widget.CoordinatorLayout container,
        com.dorsaza.ticketing.iso.widgets.CircularProgressLayout progressView,
        android.support.v7.widget.Toolbar toolbar) {
        // The Impl passes 0 as _localFieldCount because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityNewTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityNewTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated view is added to root.
        return (ActivityNewTicketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_ticket, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityNewTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false return a detached root, which the caller must place
        // itself.
        return (ActivityNewTicketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_ticket, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityNewTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityNewTicketBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_new_ticket layout. The cast is unchecked.
        return (ActivityNewTicketBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.activity_new_ticket);
    }

}
