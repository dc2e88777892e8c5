/*
 * Gives the sign-in screen typed access to the seven views of the activity_login layout, with
 * static inflate and bind helpers that all route into the data-binding library. The fields are
 * final and set once in the constructor. ActivityLoginBindingImpl fills them from its mapBindings
 * slots: container is slot 0, the root, and the six views with ids are slots 1 to 6. Each helper
 * without a component argument fetches DataBindingUtil's default component and forwards to its
 * deprecated twin, which does the real inflate or bind and casts the result.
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
 * Typed view holder for the activity_login layout. It declares no variables, only the views the
 * sign-in screen reads.
 */
public abstract class ActivityLoginBinding extends android.databinding.ViewDataBinding {

    /**
     * btSignIn comes from slot 3 and is cast to AppCompatButton, so a different view type in the
     * layout throws ClassCastException when the binding is built.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatButton btSignIn;
    /**
     * This is the layout's root view, not a child inside it.
     */
    @NonNull
    public final android.support.design.widget.CoordinatorLayout container;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etPassword;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etUserID;
    @NonNull
    public final com.dorsaza.ticketing.iso.widgets.CircularProgressLayout progressView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvForgot;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvSignUp;

    /**
     * Views are stored in parameter order. _localFieldCount is the number of observable fields the
     * binding tracks, and the Impl passes 0.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.v7.widget.AppCompatButton btSignIn,
        android.support.design.widget.CoordinatorLayout container,
        android.support.v7.widget.AppCompatEditText etPassword,
        android.support.v7.widget.AppCompatEditText etUserID,
        com.dorsaza.ticketing.iso.widgets.CircularProgressLayout progressView,
        android.support.v7.widget.AppCompatTextView tvForgot,
        android.support.v7.widget.AppCompatTextView tvSignUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSignIn = btSignIn;
        this.container = container;
        this.etPassword = etPassword;
        this.etUserID = etUserID;
        this.progressView = progressView;
        this.tvForgot = tvForgot;
        this.tvSignUp = tvSignUp;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default binding component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated view is added to root. Either
        // way, the binding wraps the layout's own root.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and no
        // parent applies its XML layout params.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_login layout.
        return (ActivityLoginBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.activity_login);
    }

}
