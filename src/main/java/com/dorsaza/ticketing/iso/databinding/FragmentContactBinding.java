/*
 * Holds typed references to the fragment_contact layout's root FrameLayout and its RecyclerView,
 * with no bindable variables. Every static inflate and bind method hands the fragment_contact
 * layout id to the data binding library. They use DataBindingUtil's default component unless a
 * component is given explicitly.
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

public abstract class FragmentContactBinding extends android.databinding.ViewDataBinding {

    /**
     * Filled from slot 0 in FragmentContactBindingImpl, so this is the layout's root view, the
     * same view getRoot returns.
     */
    @NonNull
    public final FrameLayout fragmentContent;
    /**
     * Only exposed here; the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout fragmentContent, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContent = fragmentContent;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates under root; with attachToRoot true the view is added to root, with false root only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and does not attach, leaving the caller to place getRoot() in a
     * container.
     */
    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view, which must be the root of an inflated fragment_contact layout.
     */
    @NonNull
    public static FragmentContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentContactBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentContactBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.fragment_contact);
    }

}
