/*
 * Implements the detail binding by locating all of its views in one pass and filling the base
 * class fields from that result. The public constructor calls mapBindings, which walks the
 * inflated tree and puts each view in the slot that sViewsWithIds gives its id, and the private
 * constructor casts those slots into the base constructor. One mDirtyFlags long, guarded by this
 * object's lock, links invalidateAll, hasPendingBindings and executeBindings: invalidateAll marks
 * the binding dirty and requests a rebind, and executeBindings clears the flags.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorsaza.ticketing.iso.BR;
import com.dorsaza.ticketing.iso.R;

public class FragmentMerchantLocationDetailBindingImpl extends FragmentMerchantLocationDetailBinding  {

    /**
     * There are no included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so numbering starts
     * at 1; for example, R.id.tvStatus maps to 4, and bindings[4] becomes tvStatus.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragmentContent, 1);
        sViewsWithIds.put(R.id.tvMerchantName, 2);
        sViewsWithIds.put(R.id.tvMerchantNumber, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvApprovedDate, 5);
        sViewsWithIds.put(R.id.llClosedDate, 6);
        sViewsWithIds.put(R.id.tvClosedDate, 7);
        sViewsWithIds.put(R.id.llClosedReason, 8);
        sViewsWithIds.put(R.id.tvClosedReason, 9);
        sViewsWithIds.put(R.id.tvEstAvgTicketSize, 10);
        sViewsWithIds.put(R.id.tvAvgAnnualVol, 11);
        sViewsWithIds.put(R.id.tvFirstName, 12);
        sViewsWithIds.put(R.id.tvLastName, 13);
        sViewsWithIds.put(R.id.tvWPhone, 14);
        sViewsWithIds.put(R.id.tvHPhone, 15);
        sViewsWithIds.put(R.id.tvEmail, 16);
        sViewsWithIds.put(R.id.btSalesAnalysisLayout, 17);
        sViewsWithIds.put(R.id.btSalesAnalysis, 18);
        sViewsWithIds.put(R.id.btnCheckInLayout, 19);
        sViewsWithIds.put(R.id.btnCheckIn, 20);
        sViewsWithIds.put(R.id.floatingBtNav, 21);
    }
    /**
     * The root RelativeLayout from slot 0 has no field in the base class, so it is kept here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The count 22 is the root slot plus the 21 mapped ids, and it must cover every slot number in
     * sViewsWithIds.
     */
    public FragmentMerchantLocationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMerchantLocationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[18]
            , (android.support.v7.widget.ButtonBarLayout) bindings[17]
            , (android.widget.Button) bindings[20]
            , (android.support.v7.widget.ButtonBarLayout) bindings[19]
            , (android.support.design.widget.FloatingActionButton) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's lookup tag; setRootTag then ties the root view to this binding, so a
        // later bind or getBinding on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it sets the dirty flag and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so hasPendingBindings reports true until executeBindings resets
                // the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.contact, so a generic caller knows the variable was
     * not taken. A value for that id that is not a MerchantLocation fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.contact == variableId) {
            setContact((com.dorsaza.ticketing.iso.models.MerchantLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable com.dorsaza.ticketing.iso.models.MerchantLocation Contact) {
        this.mContact = Contact;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set. Field initializers run after the super call and before the rest
     * of the constructor body, so invalidateAll later overwrites this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
