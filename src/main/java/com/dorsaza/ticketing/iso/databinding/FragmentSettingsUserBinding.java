/*
 * Holds final references to the four id'd views of fragment_settings_user, three AppCompatEditText
 * fields and an AppCompatButton, and provides static factories for them. The inflate overloads end
 * in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with
 * R.layout.fragment_settings_user. They use DataBindingUtil.getDefaultComponent when no component
 * is passed. FragmentSettingsUserBindingImpl looks up the views and passes them to the protected
 * constructor.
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
 * Typed view holder for fragment_settings_user. The fragment fills the three fields from the stored
 * user.
 */
public abstract class FragmentSettingsUserBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatButton btSubmit;
    /**
     * etCellPhone is slot 2 and etUserName is slot 1, so the argument order, cell phone first,
     * differs from the layout order, which starts with the user name.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etCellPhone;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etUserName;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etWorkPhone;

    /**
     * Views are stored in parameter order, so the subclass constructor must pass its binding slots
     * in this same order.
     */
    protected FragmentSettingsUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.v7.widget.AppCompatButton btSubmit,
        android.support.v7.widget.AppCompatEditText etCellPhone,
        android.support.v7.widget.AppCompatEditText etUserName,
        android.support.v7.widget.AppCompatEditText etWorkPhone) {
        // FragmentSettingsUserBindingImpl passes 0 for _localFieldCount, and its onFieldChange
        // always returns false.
        super(_bindingComponent, _root, _localFieldCount);
        this.btSubmit = btSubmit;
        this.etCellPhone = etCellPhone;
        this.etUserName = etUserName;
        this.etWorkPhone = etWorkPhone;
    }

    /**
     * attachToRoot true adds the tree to root; false uses root only for layout parameters.
     */
    @NonNull
    public static FragmentSettingsUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSettingsUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Reached from the one-argument inflate; a null root and false attachToRoot return an
     * unattached tree.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingsUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSettingsUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_user, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view tree; nothing is inflated.
     */
    @NonNull
    public static FragmentSettingsUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_settings_user layout. The cast is unchecked.
        return (FragmentSettingsUserBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.fragment_settings_user);
    }

}
