/*
 * Holds final references to the four id'd views of fragment_settings_pincode: an AppCompatTextView
 * title, the lollipin PinCodeRoundView and KeyboardView, and an AppCompatButton. It also provides
 * static factories for them. The inflate overloads end in ViewDataBinding.inflateInternal and the
 * bind overloads in ViewDataBinding.bind, both with R.layout.fragment_settings_pincode, defaulting
 * to DataBindingUtil.getDefaultComponent. FragmentSettingsPincodeBindingImpl finds the views; its
 * root is a LinearLayout, where the other settings layouts use a ScrollView.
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
 * Typed view holder for fragment_settings_pincode: the step title, the entered-digit dots, the
 * keypad, and the button that turns the PIN off.
 */
public abstract class FragmentSettingsPincodeBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 4 but passed first: the arguments run in field-name order, which for this layout is
     * exactly the reverse of slots 4, 3, 2, 1.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatButton btDisablePIN;
    /**
     * The subclass casts slots 3 and 2 to these library types, so the layout must declare exactly
     * these view classes or construction fails with a ClassCastException.
     */
    @NonNull
    public final com.github.orangegangsters.lollipin.lib.views.KeyboardView pinCodeKeyboardView;
    @NonNull
    public final com.github.orangegangsters.lollipin.lib.views.PinCodeRoundView pinCodeRoundView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView pinCodeTitle;

    /**
     * Views are stored in parameter order, so the subclass constructor must pass its binding slots
     * in this same order.
     */
    protected FragmentSettingsPincodeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.support.v7.widget.AppCompatButton btDisablePIN,
        com.github.orangegangsters.lollipin.lib.views.KeyboardView pinCodeKeyboardView,
        com.github.orangegangsters.lollipin.lib.views.PinCodeRoundView pinCodeRoundView,
        android.support.v7.widget.AppCompatTextView pinCodeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btDisablePIN = btDisablePIN;
        this.pinCodeKeyboardView = pinCodeKeyboardView;
        this.pinCodeRoundView = pinCodeRoundView;
        this.pinCodeTitle = pinCodeTitle;
    }

    /**
     * attachToRoot true adds the tree to root; false uses root only for layout parameters.
     */
    @NonNull
    public static FragmentSettingsPincodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsPincodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSettingsPincodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_pincode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsPincodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Reached from the one-argument inflate; a null root and false attachToRoot return an
     * unattached tree.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingsPincodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSettingsPincodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_pincode, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view tree; nothing is inflated.
     */
    @NonNull
    public static FragmentSettingsPincodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsPincodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_settings_pincode layout. The cast is unchecked.
        return (FragmentSettingsPincodeBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.fragment_settings_pincode);
    }

}
