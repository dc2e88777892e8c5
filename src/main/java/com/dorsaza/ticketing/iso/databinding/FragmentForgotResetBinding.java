/*
 * Declares the binding type for the reset-password layout: a reset button, two password fields and
 * the LinearLayout root, each held in a final field. It has no data variables. The static inflate
 * and bind overloads reach the reset layout through ViewDataBinding. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which cast the result
 * to this type.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorsaza.ticketing.iso.R;

/**
 * The password fields are exposed as views only; reading and comparing their text is left to the
 * code that holds this binding.
 */
public abstract class FragmentForgotResetBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btReset;
    @NonNull
    public final AppCompatEditText etPassword;
    @NonNull
    public final AppCompatEditText etPasswordConfirm;
    @NonNull
    public final LinearLayout fragmentContent;

    /**
     * The subclass passes its views in the order btReset, etPassword, etPasswordConfirm,
     * fragmentContent, and each is assigned once.
     */
    protected FragmentForgotResetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btReset, AppCompatEditText etPassword, AppCompatEditText etPasswordConfirm
        , LinearLayout fragmentContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btReset = btReset;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.fragmentContent = fragmentContent;
    }
    @NonNull
    public static FragmentForgotResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id fixed here is fragment_forgot_reset, so the cast matches its binding class.
     */
    @NonNull
    @Deprecated
    public static FragmentForgotResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentForgotResetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_reset, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentForgotResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent (null, false), so the root is not attached anywhere.
     */
    @NonNull
    @Deprecated
    public static FragmentForgotResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentForgotResetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_reset, null, false, bindingComponent);
    }
    /**
     * Binds an existing tree from this layout instead of inflating one.
     */
    @NonNull
    public static FragmentForgotResetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentForgotResetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentForgotResetBinding)bind(bindingComponent, view, R.layout.fragment_forgot_reset);
    }
}
