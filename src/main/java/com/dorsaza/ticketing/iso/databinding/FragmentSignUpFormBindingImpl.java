/*
 * Concrete binding for the sign-up form. A static table maps each id'd view to an index in the
 * array that mapBindings fills from the root view, and the private constructor hands those entries
 * to the base class in its parameter order. The layout has no variables or observed fields, so the
 * dirty flags only record whether a rebind pass is pending. Construction ends by tagging the root
 * and scheduling one pass through invalidateAll.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsaza.ticketing.iso.R;

/**
 * Binding for fragment_sign_up_form with no variables. It only holds the views.
 */
public class FragmentSignUpFormBindingImpl extends FragmentSignUpFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are recorded, so mapBindings finds views only through sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; the id'd views take slots 1 to 8 in layout order.
        sViewsWithIds.put(R.id.etUserID, 1);
        sViewsWithIds.put(R.id.etPassword, 2);
        sViewsWithIds.put(R.id.etPasswordConfirm, 3);
        sViewsWithIds.put(R.id.spSecurityQuestion, 4);
        sViewsWithIds.put(R.id.etSecurityAnswer, 5);
        sViewsWithIds.put(R.id.cbAgreement, 6);
        sViewsWithIds.put(R.id.tvLearnMore, 7);
        sViewsWithIds.put(R.id.btNext, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentSignUpFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 sizes the bindings array as the root plus the eight ids in sViewsWithIds; a new id'd
        // view needs a new entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the indices: btNext comes first
        // as bindings[8]. Swapping two AppCompatEditText entries would still compile but attach
        // the wrong views.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[8]
            , (android.support.v7.widget.AppCompatCheckBox) bindings[6]
            , (android.support.v7.widget.AppCompatEditText) bindings[2]
            , (android.support.v7.widget.AppCompatEditText) bindings[3]
            , (android.support.v7.widget.AppCompatEditText) bindings[5]
            , (android.support.v7.widget.AppCompatEditText) bindings[1]
            , (android.support.v7.widget.AppCompatSpinner) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            );
        // The root sits at index 0 and is cast to ScrollView, so the layout's root element must be
        // one.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag; hasPendingBindings stays true until executeBindings
                // clears it under the same lock.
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
        // The local field count is 0, so no observable field ever reports a change.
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
