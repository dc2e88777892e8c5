package com.dorsaza.ticketing.iso.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.User;

/**
 * Typed view holder for activity_forgot. The root CoordinatorLayout is the container the activity
 * animates and shows snackbars in; the two forgot-password steps are swapped into its frameLayout.
 */
public abstract class ActivityForgotBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.design.widget.CoordinatorLayout container;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Backing field for the user variable. Only the subclass's setUser writes it; no view reads it.
     */
    @Bindable
    protected User mUser;

    /**
     * Views are stored in parameter order, so the subclass constructor must pass its binding slots
     * in this same order.
     */
    protected ActivityForgotBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.design.widget.CoordinatorLayout container,
        android.support.v7.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityForgotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityForgotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityForgotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityForgotBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_forgot layout. The cast is unchecked.
        return (ActivityForgotBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.activity_forgot);
    }

}
