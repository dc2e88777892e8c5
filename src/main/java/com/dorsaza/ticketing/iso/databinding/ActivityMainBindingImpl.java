/*
 * Builds the concrete activity_main binding. The public constructor has mapBindings walk the
 * inflated tree into a ten-slot array, using sViewsWithIds to place each view that has an id, and
 * the private constructor casts each slot into the base class's typed fields. The layout has no
 * variables and no bound expressions, so the dirty flag only tracks a full invalidation.
 * invalidateAll sets bit 0x1 and asks for a rebind, hasPendingBindings reports the bit, and
 * executeBindings clears it, each touching mDirtyFlags under the instance lock.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsaza.ticketing.iso.R;

/**
 * Binding for activity_main with no variables. It only holds the views.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The root takes slot 0
     * and needs no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; the id'd views take slots 1 to 9 in layout order.
        sViewsWithIds.put(R.id.transitionContainer, 1);
        sViewsWithIds.put(R.id.appbarLayout, 2);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 3);
        sViewsWithIds.put(R.id.imageSlider, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.bottomTabBar, 6);
        sViewsWithIds.put(R.id.fabCall, 7);
        sViewsWithIds.put(R.id.progressView, 8);
        sViewsWithIds.put(R.id.navigationView, 9);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus the nine ids above. Adding an id to the table also
        // needs a larger count so the new slot fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, which is alphabetical by field, not slot
        // order, so each index must match the id put above; for example, bottomTabBar is slot 6.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.support.design.widget.BottomNavigationView) bindings[6]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.support.design.widget.FloatingActionButton) bindings[7]
            , (com.daimajia.slider.library.SliderLayout) bindings[4]
            , (android.support.design.widget.NavigationView) bindings[9]
            , (com.dorsaza.ticketing.iso.widgets.CircularProgressLayout) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.support.design.widget.CoordinatorLayout) bindings[1]
            );
        // The root is drawerLayout itself, so its layout tag is cleared here before setRootTag.
        this.drawerLayout.setTag(null);
        // Tags the root so the library can later find this binding from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag. This replaces the all-ones
                // value from the field initializer, which also read as pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings for a later frame
        // instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due. After executeBindings the value is 0 and this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId; no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to any view, so a pass only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
