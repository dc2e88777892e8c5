/*
 * Holds the eight views of fragment_sign_up_form as public final fields, set once by the
 * constructor, and offers static factories that either inflate that layout or attach to a view
 * tree already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * this layout's id, and the binding built there is cast to this type. The overloads without a
 * component use DataBindingUtil's default component; the ones that take a component are
 * deprecated.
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
 * Typed view holder for fragment_sign_up_form. btNext starts disabled and is enabled once the four
 * text fields are filled and cbAgreement is ticked.
 */
public abstract class FragmentSignUpFormBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatButton btNext;
    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox cbAgreement;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etPassword;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etPasswordConfirm;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etSecurityAnswer;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etUserID;
    @NonNull
    public final android.support.v7.widget.AppCompatSpinner spSecurityQuestion;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvLearnMore;

    /**
     * Views are stored in parameter order, so the subclass constructor must pass its binding slots
     * in this same order.
     */
    protected FragmentSignUpFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.v7.widget.AppCompatButton btNext,
        android.support.v7.widget.AppCompatCheckBox cbAgreement,
        android.support.v7.widget.AppCompatEditText etPassword,
        android.support.v7.widget.AppCompatEditText etPasswordConfirm,
        android.support.v7.widget.AppCompatEditText etSecurityAnswer,
        android.support.v7.widget.AppCompatEditText etUserID,
        android.support.v7.widget.AppCompatSpinner spSecurityQuestion,
        android.support.v7.widget.AppCompatTextView tvLearnMore) {
        // _localFieldCount is how many observable fields the base class tracks for change
        // callbacks; the concrete sign-up binding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.cbAgreement = cbAgreement;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.etSecurityAnswer = etSecurityAnswer;
        this.etUserID = etUserID;
        this.spSecurityQuestion = spSecurityQuestion;
        this.tvLearnMore = tvLearnMore;
    }

    /**
     * root lends its layout parameters to the inflated tree, and with attachToRoot true the tree
     * is also added to root, as with LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the layout id passed is fragment_sign_up_form, whose generated
        // binding is a subclass of this type.
        return (FragmentSignUpFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_form, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so the root view is neither attached nor given parent layout parameters
     * until a caller adds it somewhere.
     */
    @NonNull
    public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSignUpFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_form, null, false, bindingComponent);
    }
    /**
     * For a view tree already inflated from fragment_sign_up_form, for example by a plain
     * LayoutInflater call.
     */
    @NonNull
    public static FragmentSignUpFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSignUpFormBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_sign_up_form layout. The cast is unchecked.
        return (FragmentSignUpFormBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.fragment_sign_up_form);
    }

}
