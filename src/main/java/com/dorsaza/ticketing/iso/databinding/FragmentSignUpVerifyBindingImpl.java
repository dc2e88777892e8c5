/*
 * Concrete binding for fragment_sign_up_verify. It locates the root FrameLayout and four
 * id-bearing views in one pass and passes them, in parameter order, to the base constructor. A
 * single dirty-flag field drives the binding cycle: invalidateAll marks it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings resets it to 0. Nothing in executeBindings
 * updates a view, so a User passed to setUser stays only in mUser.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsaza.ticketing.iso.BR;
import com.dorsaza.ticketing.iso.R;

public class FragmentSignUpVerifyBindingImpl extends FragmentSignUpVerifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etLastName, 1);
        sViewsWithIds.put(R.id.etSSN, 2);
        sViewsWithIds.put(R.id.etRefNumber, 3);
        sViewsWithIds.put(R.id.btVerify, 4);
    }

    public FragmentSignUpVerifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpVerifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base parameters (btVerify, etLastName, etRefNumber, etSSN). For
        // example, etSSN is mapped to slot 2, so bindings[2] is the fourth view argument.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.support.v7.widget.AppCompatEditText) bindings[1]
            , (android.support.v7.widget.AppCompatEditText) bindings[3]
            , (android.support.v7.widget.AppCompatEditText) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root's layout tag was only needed to find its slot, so it is cleared before the root
        // is tagged with this binding.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bindings as pending, so hasPendingBindings turns true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the user variable id is handled. Any other id returns false without changing state.
        if (BR.user == variableId) {
            setUser((com.dorsaza.ticketing.iso.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.dorsaza.ticketing.iso.models.User User) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
