/*
 * Typed binding for fragment_merchant_list, exposing its FrameLayout container and its
 * RecyclerView. The static factories either inflate that layout or wrap an existing view, and they
 * cast the library's result to this type. The short overloads fill in DataBindingUtil's default
 * component. The layout declares no variables, so the binding only holds view references.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsaza.ticketing.iso.R;

public abstract class FragmentMerchantListBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout's root view, which the subclass passes in from slot 0 of its resolved views.
     */
    public final android.widget.FrameLayout fragmentContent;
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * Both views are resolved before this constructor runs, and each field is set exactly once.
     */
    protected FragmentMerchantListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          android.widget.FrameLayout fragmentContent,
                                          android.support.v7.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContent = fragmentContent;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses the default component. The view joins root only if attachToRoot is true; otherwise root
     * just shapes its layout parameters.
     */
    public static FragmentMerchantListBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gives the caller's component to the library's inflation of fragment_merchant_list.
     */
    @Deprecated
    public static FragmentMerchantListBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot,
                                                      Object component) {
        return (FragmentMerchantListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merchant_list, root,
                attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the view is detached and has no parent layout parameters.
     */
    public static FragmentMerchantListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMerchantListBinding inflate(LayoutInflater inflater,
                                                      Object component) {
        return (FragmentMerchantListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merchant_list, null,
                false, component);
    }

    /**
     * Wraps a view already inflated from fragment_merchant_list, using the default component.
     */
    public static FragmentMerchantListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMerchantListBinding bind(View view, Object component) {
        return (FragmentMerchantListBinding) bind(component, view, R.layout.fragment_merchant_list);
    }
}
