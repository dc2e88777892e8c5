/*
 * Concrete binding for fragment_supply_paper_roll. It finds the root FrameLayout and twenty-one
 * id-bearing views in one pass, passes twenty-one of them to the base constructor and keeps the
 * root privately. A dirty-flag field drives the binding cycle: invalidateAll sets it and requests
 * a rebind, hasPendingBindings reports it, and executeBindings clears it. The layout has no
 * variables, so no view is ever written here.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsaza.ticketing.iso.R;

public class FragmentSupplyPaperRollBindingImpl extends FragmentSupplyPaperRollBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivTerminalMinusBtn, 1);
        sViewsWithIds.put(R.id.tvTerminalQty, 2);
        sViewsWithIds.put(R.id.ivTerminalPlusBtn, 3);
        sViewsWithIds.put(R.id.ivPOSMinusBtn, 4);
        sViewsWithIds.put(R.id.tvPOSQty, 5);
        sViewsWithIds.put(R.id.ivPOSPlusBtn, 6);
        sViewsWithIds.put(R.id.spinner, 7);
        sViewsWithIds.put(R.id.rgShipTo, 8);
        sViewsWithIds.put(R.id.rbShipToPartner, 9);
        sViewsWithIds.put(R.id.rbShipToMerchant, 10);
        sViewsWithIds.put(R.id.btSearchMerchant, 11);
        sViewsWithIds.put(R.id.cvMerchant, 12);
        sViewsWithIds.put(R.id.tvMerchantName, 13);
        sViewsWithIds.put(R.id.ivDeleteMerchant, 14);
        sViewsWithIds.put(R.id.tvMerchantNumber, 15);
        sViewsWithIds.put(R.id.tvMerchantAddress, 16);
        sViewsWithIds.put(R.id.llChargeTo, 17);
        sViewsWithIds.put(R.id.rgChargeTo, 18);
        sViewsWithIds.put(R.id.rbChargeToPartner, 19);
        sViewsWithIds.put(R.id.rbChargeToMerchant, 20);
        sViewsWithIds.put(R.id.btnOrder, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public FragmentSupplyPaperRollBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the array with all 22 slots before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSupplyPaperRollBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the base parameters, not in slot order. For example,
        // ivTerminalMinusBtn is mapped to slot 1, so bindings[1] is the seventh view argument and
        // becomes that field.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[11]
            , (android.support.v7.widget.AppCompatButton) bindings[21]
            , (android.support.v7.widget.CardView) bindings[12]
            , (android.support.v7.widget.AppCompatImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioGroup) bindings[8]
            , (android.support.v7.widget.AppCompatSpinner) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[16]
            , (android.support.v7.widget.AppCompatTextView) bindings[13]
            , (android.support.v7.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root FrameLayout has no id entry and no base field, so it is kept only in this
        // private field.
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared before the root is tagged with this binding.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks bindings as pending until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps the flag consistent with writes made by invalidateAll and
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the id and value are ignored and the
        // method returns true for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because there are no expressions to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
