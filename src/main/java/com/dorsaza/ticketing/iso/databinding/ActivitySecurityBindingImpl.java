/*
 * Binds the activity_security layout to typed view fields and keeps a single dirty flag. The
 * static table gives each id'd view a slot, the public constructor has mapBindings walk the
 * inflated tree into a 9-slot array, and the private constructor casts those slots into the
 * superclass's fields while keeping the root LinearLayout itself. invalidateAll sets the flag and
 * schedules a pass, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set, each touching the flag only under this object's lock.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsaza.ticketing.iso.R;

/**
 * Binding for activity_security with no variables. It only holds the views.
 */
public class ActivitySecurityBindingImpl extends ActivitySecurityBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; the id'd views take slots 1 to 8 in layout order.
        sViewsWithIds.put(R.id.fingerprintContainer, 1);
        sViewsWithIds.put(R.id.fingerprintDescription, 2);
        sViewsWithIds.put(R.id.ivFingerprint, 3);
        sViewsWithIds.put(R.id.tvFingerprint, 4);
        sViewsWithIds.put(R.id.pincodeContainer, 5);
        sViewsWithIds.put(R.id.pinCodeRoundView, 6);
        sViewsWithIds.put(R.id.pinCodeKeyboardView, 7);
        sViewsWithIds.put(R.id.btCancel, 8);
    }
    /**
     * The root view, kept here because the superclass has no field for it; it is read once from
     * slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the root plus the eight ids above; a slot number of 9 or more in that table
        // would index past this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so slot 8 (btCancel)
        // comes first; a slot holding a different view type fails its cast when the binding is
        // built.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (com.github.orangegangsters.lollipin.lib.views.KeyboardView) bindings[7]
            , (com.github.orangegangsters.lollipin.lib.views.PinCodeRoundView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left every flag bit set; this narrows it to 0x1 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
