/*
 * Wires the activity_ticket_page layout to its binding. The static id table maps each view id to a
 * slot, mapBindings fills a four-slot array from the inflated tree, and the constructor casts each
 * slot into the superclass fields. There are no variables or observable fields, so the dirty flag
 * is the only state: invalidateAll sets it and asks for a rebind, and executeBindings just clears
 * it. hasPendingBindings reports true until that first executeBindings runs.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsaza.ticketing.iso.R;

/**
 * Binding for activity_ticket_page with no variables. It only holds the views.
 */
public class ActivityTicketPageBindingImpl extends ActivityTicketPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; the id'd views take slots 1 to 3 in layout order.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public ActivityTicketPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has exactly this many entries, so the count 4 must cover slot 3, the highest
        // slot used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTicketPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since this layout observes nothing. Arguments follow the
        // superclass constructor order, not slot order: bindings[2] is the TabLayout and
        // bindings[3] the ViewPager.
        super(bindingComponent, root, 0
            , (com.flipboard.bottomsheet.BottomSheetLayout) bindings[0]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[3]
            );
        // The root is bottomSheet itself, so its layout tag is cleared here before setRootTag.
        this.bottomSheet.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the next pending-bindings pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag. It stands for the whole layout rather than a variable, as
                // the flag mapping below shows.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id, even ids this layout does not declare, and ignores the
            // value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to the views. Clearing the flags under the lock is what makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
