/*
 * Exposes the eight views of activity_security as final typed fields: a cancel button, a
 * fingerprint panel with its image and texts, and a PIN panel built from the lollipin library's
 * KeyboardView and PinCodeRoundView. The static inflate and bind helpers fetch DataBindingUtil's
 * default component when none is given. They forward to deprecated overloads that inflate or bind
 * R.layout.activity_security and downcast the result. The protected constructor assigns every
 * field once, in parameter order, and a concrete binding class calls it with the views mapped from
 * the layout.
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
 * Typed view holder for activity_security. Only one of fingerprintContainer and pincodeContainer is
 * shown at a time; the activity picks one from its request code.
 */
public abstract class ActivitySecurityBinding extends android.databinding.ViewDataBinding {

    /**
     * btCancel is typed as AppCompatButton, so the layout's view must be that class or a subclass
     * for the concrete binding's cast to succeed.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatButton btCancel;
    @NonNull
    public final LinearLayout fingerprintContainer;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView fingerprintDescription;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivFingerprint;
    /**
     * KeyboardView and PinCodeRoundView come from the lollipin library, so that dependency must
     * stay on the classpath for this class to load.
     */
    @NonNull
    public final com.github.orangegangsters.lollipin.lib.views.KeyboardView pinCodeKeyboardView;
    @NonNull
    public final com.github.orangegangsters.lollipin.lib.views.PinCodeRoundView pinCodeRoundView;
    @NonNull
    public final LinearLayout pincodeContainer;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvFingerprint;

    /**
     * Views are stored in parameter order, so the subclass constructor must pass its binding slots
     * in this same order.
     */
    protected ActivitySecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.v7.widget.AppCompatButton btCancel, LinearLayout fingerprintContainer,
        android.support.v7.widget.AppCompatTextView fingerprintDescription,
        android.support.v7.widget.AppCompatImageView ivFingerprint,
        com.github.orangegangsters.lollipin.lib.views.KeyboardView pinCodeKeyboardView,
        com.github.orangegangsters.lollipin.lib.views.PinCodeRoundView pinCodeRoundView,
        LinearLayout pincodeContainer, android.support.v7.widget.AppCompatTextView tvFingerprint) {
        // _localFieldCount sets how many observable fields the binding can track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancel = btCancel;
        this.fingerprintContainer = fingerprintContainer;
        this.fingerprintDescription = fingerprintDescription;
        this.ivFingerprint = ivFingerprint;
        this.pinCodeKeyboardView = pinCodeKeyboardView;
        this.pinCodeRoundView = pinCodeRoundView;
        this.pincodeContainer = pincodeContainer;
        this.tvFingerprint = tvFingerprint;
    }

    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated view is added to root. The
        // binding still wraps the layout's own root.
        return (ActivitySecurityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_security, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and no attach return a detached root view.
        return (ActivitySecurityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_security, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySecurityBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which may be null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySecurityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_security layout. The cast is unchecked.
        return (ActivitySecurityBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.activity_security);
    }

}
