/*
 * Declares typed handles for the visited-history layout: two FrameLayouts, a text view, a
 * RecyclerView and a SwipeRefreshLayout. Static methods either inflate that layout or attach to a
 * view that is already inflated. Each method ends in ViewDataBinding, which builds the concrete
 * binding and hands the found views to the protected constructor to be stored once. No bindable
 * variables are declared. Forms without a component argument use DataBindingUtil's default
 * component.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentVisitedHistoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout emptyView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView emptyViewIcon;
    /**
     * Unlike the other fields, the subclass fills this one from the array's index 0, the layout's
     * root view.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Views arrive in the same order as the fields are declared, so a subclass must pass its casts
     * in exactly this order.
     */
    protected FragmentVisitedHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout emptyView
        , android.support.v7.widget.AppCompatTextView emptyViewIcon
        , android.widget.FrameLayout fragmentContent
        , android.support.v7.widget.RecyclerView recyclerView
        , android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.emptyViewIcon = emptyViewIcon;
        this.fragmentContent = fragmentContent;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentVisitedHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVisitedHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_visited_history through ViewDataBinding and casts the result.
        return (FragmentVisitedHistoryBinding)ViewDataBinding.inflateInternal(inflater, com.dorsaza.ticketing.iso.R.layout.fragment_visited_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVisitedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVisitedHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false leave the returned tree detached, with no parent layout
        // parameters applied.
        return (FragmentVisitedHistoryBinding)ViewDataBinding.inflateInternal(inflater, com.dorsaza.ticketing.iso.R.layout.fragment_visited_history, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentVisitedHistoryBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_visited_history instead of inflating a new
        // one; the view must come from that layout for the cast to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVisitedHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentVisitedHistoryBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.fragment_visited_history);
    }
}
