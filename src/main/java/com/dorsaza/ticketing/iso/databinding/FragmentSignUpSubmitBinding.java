/*
 * Gives typed access to the views of the fragment_sign_up_submit layout and holds a User value for
 * it. The static inflate methods build the view tree through ViewDataBinding.inflateInternal, and
 * the bind methods wrap a view tree that already exists. Both paths return the concrete subclass,
 * which fills the view fields through this class's constructor. Callers then reach widgets through
 * the public fields and pass a User in through setUser.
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

public abstract class FragmentSignUpSubmitBinding extends ViewDataBinding {
  /**
   * Each view field is set exactly once, in the constructor. Its value comes from the array the
   * concrete class builds out of the inflated layout, so it refers to the widget with the matching
   * id in that layout.
   */
  @NonNull
  public final AppCompatButton btSignUp;

  @NonNull
  public final AppCompatEditText etCellPhone;

  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final AppCompatEditText etWorkPhone;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Held as a plain field. getUser returns whatever setUser last stored, and null before any call.
   */
  @Bindable
  protected User mUser;

  /**
   * The local field count tells ViewDataBinding how many observable fields to track. The concrete
   * class passes 0 here.
   */
  protected FragmentSignUpSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btSignUp, AppCompatEditText etCellPhone, AppCompatEditText etUserName,
      AppCompatEditText etWorkPhone, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSignUp = btSignUp;
    this.etCellPhone = etCellPhone;
    this.etUserName = etUserName;
    this.etWorkPhone = etWorkPhone;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * The concrete binding implements this. Its setVariable also routes the user variable id here.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentSignUpSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component and delegates to the deprecated overload,
    // which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpSubmitBinding>inflateInternal(inflater, R.layout.fragment_sign_up_submit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached tree, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<FragmentSignUpSubmitBinding>inflateInternal(inflater, R.layout.fragment_sign_up_submit, null, false, component);
  }

  public static FragmentSignUpSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static FragmentSignUpSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view. The view passed in should
    // therefore be the root of a fragment_sign_up_submit layout, or the cast cannot hold.
    return (FragmentSignUpSubmitBinding)bind(component, view, R.layout.fragment_sign_up_submit);
  }
}
