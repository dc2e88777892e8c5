/*
 * Gives typed access to the widgets of the fragment_supply_paper_roll layout: search and order
 * buttons, a merchant card with three text views and a delete icon, two minus and plus pairs with
 * quantity text views, a spinner, and two radio groups. The class declares no variables, so it
 * only carries views. The inflate overloads create the tree with this layout id through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree. In both cases the
 * concrete subclass is created and passes every view to the constructor here, for callers to reach
 * through the public fields.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorsaza.ticketing.iso.R;

public abstract class FragmentSupplyPaperRollBinding extends ViewDataBinding {
  /**
   * Set once by the constructor, like every other view field. The value comes from the concrete
   * class's slot array, keyed by this widget's id in the layout.
   */
  @NonNull
  public final AppCompatButton btSearchMerchant;

  @NonNull
  public final AppCompatButton btnOrder;

  /**
   * The merchant card's text views and delete icon are separate fields. This class puts no text in
   * them, so callers fill them through these references.
   */
  @NonNull
  public final CardView cvMerchant;

  @NonNull
  public final AppCompatImageView ivDeleteMerchant;

  /**
   * The minus and plus image views and the two quantity text views are plain views here. This
   * class attaches no listeners and sets no text, so any counting is done by the caller through
   * these fields.
   */
  @NonNull
  public final ImageView ivPOSMinusBtn;

  @NonNull
  public final ImageView ivPOSPlusBtn;

  @NonNull
  public final ImageView ivTerminalMinusBtn;

  @NonNull
  public final ImageView ivTerminalPlusBtn;

  @NonNull
  public final LinearLayout llChargeTo;

  /**
   * The radio buttons and their groups are exposed separately, so callers can read a checked id
   * from a group or check a specific button directly.
   */
  @NonNull
  public final RadioButton rbChargeToMerchant;

  @NonNull
  public final RadioButton rbChargeToPartner;

  @NonNull
  public final RadioButton rbShipToMerchant;

  @NonNull
  public final RadioButton rbShipToPartner;

  @NonNull
  public final RadioGroup rgChargeTo;

  @NonNull
  public final RadioGroup rgShipTo;

  /**
   * Exposed as an AppCompatSpinner with no adapter set here, so the caller must supply its items.
   */
  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatTextView tvMerchantAddress;

  @NonNull
  public final AppCompatTextView tvMerchantName;

  @NonNull
  public final AppCompatTextView tvMerchantNumber;

  @NonNull
  public final TextView tvPOSQty;

  @NonNull
  public final TextView tvTerminalQty;

  /**
   * Takes the views in alphabetical field order. The concrete class casts each array slot to the
   * matching parameter type, so a slot and a type that do not match would fail with a
   * ClassCastException at construction.
   */
  protected FragmentSupplyPaperRollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btSearchMerchant, AppCompatButton btnOrder,
      CardView cvMerchant, AppCompatImageView ivDeleteMerchant, ImageView ivPOSMinusBtn,
      ImageView ivPOSPlusBtn, ImageView ivTerminalMinusBtn, ImageView ivTerminalPlusBtn,
      LinearLayout llChargeTo, RadioButton rbChargeToMerchant, RadioButton rbChargeToPartner,
      RadioButton rbShipToMerchant, RadioButton rbShipToPartner, RadioGroup rgChargeTo,
      RadioGroup rgShipTo, AppCompatSpinner spinner, AppCompatTextView tvMerchantAddress,
      AppCompatTextView tvMerchantName, AppCompatTextView tvMerchantNumber, TextView tvPOSQty,
      TextView tvTerminalQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSearchMerchant = btSearchMerchant;
    this.btnOrder = btnOrder;
    this.cvMerchant = cvMerchant;
    this.ivDeleteMerchant = ivDeleteMerchant;
    this.ivPOSMinusBtn = ivPOSMinusBtn;
    this.ivPOSPlusBtn = ivPOSPlusBtn;
    this.ivTerminalMinusBtn = ivTerminalMinusBtn;
    this.ivTerminalPlusBtn = ivTerminalPlusBtn;
    this.llChargeTo = llChargeTo;
    this.rbChargeToMerchant = rbChargeToMerchant;
    this.rbChargeToPartner = rbChargeToPartner;
    this.rbShipToMerchant = rbShipToMerchant;
    this.rbShipToPartner = rbShipToPartner;
    this.rgChargeTo = rgChargeTo;
    this.rgShipTo = rgShipTo;
    this.spinner = spinner;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvMerchantName = tvMerchantName;
    this.tvMerchantNumber = tvMerchantNumber;
    this.tvPOSQty = tvPOSQty;
    this.tvTerminalQty = tvTerminalQty;
  }

  @NonNull
  public static FragmentSupplyPaperRollBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentSupplyPaperRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_sign_up... no: inflates fragment_supply_paper_roll. When attachToRoot is
    // true, the tree is added to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentSupplyPaperRollBinding>inflateInternal(inflater, R.layout.fragment_supply_paper_roll, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupplyPaperRollBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component through the deprecated two-argument form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSupplyPaperRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root view, which the caller has to
    // add to a container.
    return ViewDataBinding.<FragmentSupplyPaperRollBinding>inflateInternal(inflater, R.layout.fragment_supply_paper_roll, null, false, component);
  }

  public static FragmentSupplyPaperRollBinding bind(@NonNull View view) {
    // Uses the default binding component for an already inflated tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static FragmentSupplyPaperRollBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is created. The view should be the root of a
    // fragment_supply_paper_roll tree, or the cast cannot hold.
    return (FragmentSupplyPaperRollBinding)bind(component, view, R.layout.fragment_supply_paper_roll);
  }
}
