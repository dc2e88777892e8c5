/*
 * Gives typed access to the notification list layout, a FrameLayout root holding a RecyclerView,
 * and offers static factories that inflate or bind it. Every overload ends in inflateInternal or
 * bind with R.layout.fragment_notification_list, using DataBindingUtil's default component unless
 * the caller passes one.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorsaza.ticketing.iso.R;

public abstract class FragmentNotificationListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContent;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * No bindable variable is declared, so the binding only holds the two views, which are
     * assigned in this order.
     */
    protected FragmentNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout fragmentContent, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContent = fragmentContent;
        this.recyclerView = recyclerView;
    }

    /**
     * attachToRoot true adds the view to root; false only uses root for layout parameters.
     */
    @NonNull
    public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Older overload that takes the binding component as a plain Object and casts the inflated
     * binding to this type.
     */
    @NonNull
    @Deprecated
    public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentNotificationListBinding) inflateInternal(inflater, R.layout.fragment_notification_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and attachToRoot false.
     */
    @NonNull
    public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentNotificationListBinding) inflateInternal(inflater, R.layout.fragment_notification_list, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from the notification list layout.
     */
    @NonNull
    public static FragmentNotificationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationListBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentNotificationListBinding) bind(bindingComponent, view, R.layout.fragment_notification_list);
    }
}
