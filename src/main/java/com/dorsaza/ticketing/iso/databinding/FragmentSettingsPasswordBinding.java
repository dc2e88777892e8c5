/*
 * Holds final references to the four id'd views of fragment_settings_password, three
 * AppCompatEditText fields and an AppCompatButton, and provides static factories for them. The
 * inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, both with R.layout.fragment_settings_password. They use
 * DataBindingUtil.getDefaultComponent when no component is given.
 * FragmentSettingsPasswordBindingImpl does the view lookup and passes the results in.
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
 * Typed view holder for fragment_settings_password. btSubmit starts disabled and is enabled once all
 * three fields are filled.
 */
public abstract class FragmentSettingsPasswordBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 4, the last id'd view, yet the first constructor argument, since arguments follow
     * field-name order.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatButton btSubmit;
    /**
     * The three fields are slots 1, 2 and 3 in the order current, new, confirm, which here matches
     * their argument order.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etCurrentPassword;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etPassword;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etPasswordConfirm;

    /**
     * Views are stored in parameter order, so the subclass constructor must pass its binding slots
     * in this same order.
     */
    protected FragmentSettingsPasswordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.support.v7.widget.AppCompatButton btSubmit,
        android.support.v7.widget.AppCompatEditText etCurrentPassword,
        android.support.v7.widget.AppCompatEditText etPassword,
        android.support.v7.widget.AppCompatEditText etPasswordConfirm) {
        // FragmentSettingsPasswordBindingImpl passes 0 for _localFieldCount, and its onFieldChange
        // always returns false.
        super(_bindingComponent, _root, _localFieldCount);
        this.btSubmit = btSubmit;
        this.etCurrentPassword = etCurrentPassword;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
    }

    /**
     * attachToRoot true adds the tree to root; false uses root only for layout parameters.
     */
    @NonNull
    public static FragmentSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSettingsPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Reached from the one-argument inflate; a null root and false attachToRoot leave the tree
     * unattached.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSettingsPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_password, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view tree; nothing is inflated.
     */
    @NonNull
    public static FragmentSettingsPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_settings_password layout. The cast is unchecked.
        return (FragmentSettingsPasswordBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.fragment_settings_password);
    }

}
