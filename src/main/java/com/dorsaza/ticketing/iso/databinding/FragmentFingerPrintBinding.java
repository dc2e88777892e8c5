/*
 * Declares the binding type for the fingerprint layout, with five final view fields and no data
 * variables. The subclass constructor assigns the fields once from the views it maps. The static
 * inflate and bind overloads resolve the fingerprint layout through ViewDataBinding. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated variants, and
 * each result is cast to this type.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorsaza.ticketing.iso.R;

/**
 * Callers reach the views through these fields, which stay fixed for the lifetime of the binding.
 */
public abstract class FragmentFingerPrintBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btDisable;
    @NonNull
    public final FrameLayout fragmentContent;
    @NonNull
    public final AppCompatImageView ivFingerprint;
    @NonNull
    public final AppCompatTextView pinCodeTitle;
    @NonNull
    public final AppCompatTextView tvFingerprint;

    /**
     * The views arrive in field-name order (btDisable, fragmentContent, ivFingerprint,
     * pinCodeTitle, tvFingerprint), which may differ from their order in the layout.
     */
    protected FragmentFingerPrintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btDisable, FrameLayout fragmentContent, AppCompatImageView ivFingerprint
        , AppCompatTextView pinCodeTitle, AppCompatTextView tvFingerprint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btDisable = btDisable;
        this.fragmentContent = fragmentContent;
        this.ivFingerprint = ivFingerprint;
        this.pinCodeTitle = pinCodeTitle;
        this.tvFingerprint = tvFingerprint;
    }
    @NonNull
    public static FragmentFingerPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the inflated view to root; false only uses root for layout params.
     */
    @NonNull
    @Deprecated
    public static FragmentFingerPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentFingerPrintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_finger_print, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the returned view is detached and has no parent layout
     * params.
     */
    @NonNull
    @Deprecated
    public static FragmentFingerPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentFingerPrintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_finger_print, null, false, bindingComponent);
    }
    /**
     * Works on a view that already exists, so the fields point at that tree's views, not new ones.
     */
    @NonNull
    public static FragmentFingerPrintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFingerPrintBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentFingerPrintBinding)bind(bindingComponent, view, R.layout.fragment_finger_print);
    }
}
