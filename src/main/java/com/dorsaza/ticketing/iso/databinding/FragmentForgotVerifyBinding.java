/*
 * Declares the binding type for the account-verification layout: user id and answer fields, a
 * security-question spinner, a verify button and the LinearLayout root, each held in a final
 * field. It has no data variables. The static inflate and bind overloads reach the verify layout
 * through ViewDataBinding. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which cast the result to this type.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorsaza.ticketing.iso.R;

/**
 * Views are exposed as fields only; filling the spinner and reading the inputs is left to the code
 * that holds this binding.
 */
public abstract class FragmentForgotVerifyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btVerify;
    @NonNull
    public final AppCompatEditText etSecurityAnswer;
    @NonNull
    public final AppCompatEditText etUserID;
    @NonNull
    public final LinearLayout fragmentContent;
    @NonNull
    public final AppCompatSpinner spSecurityQuestion;

    /**
     * The subclass passes its views in the order btVerify, etSecurityAnswer, etUserID,
     * fragmentContent, spSecurityQuestion, and each is assigned once.
     */
    protected FragmentForgotVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btVerify, AppCompatEditText etSecurityAnswer, AppCompatEditText etUserID
        , LinearLayout fragmentContent, AppCompatSpinner spSecurityQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btVerify = btVerify;
        this.etSecurityAnswer = etSecurityAnswer;
        this.etUserID = etUserID;
        this.fragmentContent = fragmentContent;
        this.spSecurityQuestion = spSecurityQuestion;
    }
    @NonNull
    public static FragmentForgotVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id fixed here is fragment_forgot_verify, which is what makes the cast to this
     * type hold.
     */
    @NonNull
    @Deprecated
    public static FragmentForgotVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentForgotVerifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_verify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentForgotVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the inflated view is detached.
     */
    @NonNull
    @Deprecated
    public static FragmentForgotVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentForgotVerifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_verify, null, false, bindingComponent);
    }
    /**
     * Binds a view tree that was already inflated from this layout.
     */
    @NonNull
    public static FragmentForgotVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentForgotVerifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentForgotVerifyBinding)bind(bindingComponent, view, R.layout.fragment_forgot_verify);
    }
}
