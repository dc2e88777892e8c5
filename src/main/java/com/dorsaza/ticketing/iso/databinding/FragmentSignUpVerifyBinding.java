/*
 * Gives typed access to the views of the fragment_sign_up_verify layout, which are a verify
 * button, three text fields and the root FrameLayout, and holds a User value. The inflate
 * overloads create the tree through ViewDataBinding.inflateInternal with this layout id, and the
 * bind overloads wrap an existing tree. Either way the concrete subclass is created and passes the
 * views to the constructor here, and the caller then uses the public fields and setUser.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.User;

public abstract class FragmentSignUpVerifyBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, as are the other view fields. The values come from the
   * concrete class's slot array, so each field names the widget with the same id in the layout.
   */
  @NonNull
  public final AppCompatButton btVerify;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatEditText etRefNumber;

  @NonNull
  public final AppCompatEditText etSSN;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A plain field read by getUser. It stays null until setUser stores something.
   */
  @Bindable
  protected User mUser;

  protected FragmentSignUpVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btVerify, AppCompatEditText etLastName, AppCompatEditText etRefNumber,
      AppCompatEditText etSSN, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btVerify = btVerify;
    this.etLastName = etLastName;
    this.etRefNumber = etRefNumber;
    this.etSSN = etSSN;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * The concrete class implements this, and its setVariable forwards the user variable id here.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentSignUpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, then defers to the overload that takes it as an
    // Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater's rule: when it is true, the inflated layout is added to
    // root.
    return ViewDataBinding.<FragmentSignUpVerifyBinding>inflateInternal(inflater, R.layout.fragment_sign_up_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false means the returned root view is detached, so the caller adds it
    // to a container.
    return ViewDataBinding.<FragmentSignUpVerifyBinding>inflateInternal(inflater, R.layout.fragment_sign_up_verify, null, false, component);
  }

  public static FragmentSignUpVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static FragmentSignUpVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for view. The view should be the root of a
    // fragment_sign_up_verify tree, or the cast cannot hold.
    return (FragmentSignUpVerifyBinding)bind(component, view, R.layout.fragment_sign_up_verify);
  }
}
