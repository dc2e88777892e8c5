/*
 * Gives typed access to the fragment_ticket_list layout's views: a SwipeRefreshLayout, a
 * RecyclerView, and an empty-state FrameLayout with an AppCompatTextView icon. The class declares
 * no variables. The inflate overloads build the tree through ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads wrap an existing tree. The concrete binding then supplies
 * the views to the constructor here, and callers use the public fields.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorsaza.ticketing.iso.R;

public abstract class FragmentTicketListBinding extends ViewDataBinding {
  /**
   * This class does not toggle visibility, so the caller decides when emptyView or recyclerView is
   * shown.
   */
  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final AppCompatTextView emptyViewIcon;

  /**
   * No adapter or layout manager is set here, so the caller must attach both before the list can
   * show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Each view parameter is stored in its matching final field, once, before the instance is
   * returned.
   */
  protected FragmentTicketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyView, AppCompatTextView emptyViewIcon, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.emptyViewIcon = emptyViewIcon;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the overload that takes it as an
    // Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, following LayoutInflater.
    return ViewDataBinding.<FragmentTicketListBinding>inflateInternal(inflater, R.layout.fragment_ticket_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view for the caller to place.
    return ViewDataBinding.<FragmentTicketListBinding>inflateInternal(inflater, R.layout.fragment_ticket_list, null, false, component);
  }

  public static FragmentTicketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static FragmentTicketListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding. The view should be the root of a fragment_ticket_list
    // tree, or the cast cannot hold.
    return (FragmentTicketListBinding)bind(component, view, R.layout.fragment_ticket_list);
  }
}
