/*
 * Holds final references to the seven id'd views of fragment_settings, four LinearLayout rows and
 * three AppCompatTextView labels, and provides static factories for them. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both
 * with R.layout.fragment_settings. The shorter forms supply DataBindingUtil.getDefaultComponent.
 * FragmentSettingsBindingImpl finds the views and passes them to the protected constructor.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorsaza.ticketing.iso.R;

/**
 * Typed view holder for fragment_settings. Each ll* row is a clickable entry that opens one settings
 * page; the fragment tells them apart by view id.
 */
public abstract class FragmentSettingsBinding extends android.databinding.ViewDataBinding {

    /**
     * Final and set once in the constructor; FragmentSettingsBindingImpl fills it from slot 5 of
     * its id map.
     */
    @NonNull
    public final LinearLayout llFingerprint;
    @NonNull
    public final LinearLayout llPINCode;
    @NonNull
    public final LinearLayout llPassword;
    @NonNull
    public final LinearLayout llUserInfo;
    /**
     * Comes from slot 7, while tvTitleFingerPrint comes from slot 6, so the two fingerprint labels
     * are separate views.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvFingerPrint;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvPINCode;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTitleFingerPrint;

    /**
     * Views are stored in parameter order, so the subclass constructor must pass its binding slots
     * in this same order.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llFingerprint, LinearLayout llPINCode, LinearLayout llPassword,
        LinearLayout llUserInfo, android.support.v7.widget.AppCompatTextView tvFingerPrint,
        android.support.v7.widget.AppCompatTextView tvPINCode,
        android.support.v7.widget.AppCompatTextView tvTitleFingerPrint) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments arrive in field-name order, not layout order: llFingerprint is slot 5 and
        // llPINCode is slot 3. Swapping two LinearLayout arguments would silently swap rows, while
        // swapping a LinearLayout with a text view fails with a ClassCastException in the
        // subclass.
        this.llFingerprint = llFingerprint;
        this.llPINCode = llPINCode;
        this.llPassword = llPassword;
        this.llUserInfo = llUserInfo;
        this.tvFingerPrint = tvFingerPrint;
        this.tvPINCode = tvPINCode;
        this.tvTitleFingerPrint = tvTitleFingerPrint;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    /**
     * Passes no parent, so the tree comes back unattached and without container layout parameters.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view tree instead of inflating a new one.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_settings layout. The cast is unchecked.
        return (FragmentSettingsBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.fragment_settings);
    }

}
