/*
 * Binds the department layout to its base-class fields and accepts one variable, a Ticket. The
 * public constructor maps the inflated tree into five slots; the private one casts slots 1 to 4
 * into the base constructor and keeps slot 0, the ScrollView root, locally. setVariable routes the
 * ticket id to setTicket, which only stores the reference in the base field. Dirty flags work as
 * in the other bindings, except that invalidateAll sets bit 0x2.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dorsaza.ticketing.iso.BR;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.Ticket;

/**
 * Concrete department binding; its rebind only clears flags, so the stored ticket is never written
 * into the views here.
 */
public class FragmentDepartmentBindingImpl extends FragmentDepartmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 go to contents, tvQuestion, rgAnswer and btNext; slot 0 is the root.
        sViewsWithIds.put(R.id.contents, 1);
        sViewsWithIds.put(R.id.tvQuestion, 2);
        sViewsWithIds.put(R.id.rgAnswer, 3);
        sViewsWithIds.put(R.id.btNext, 4);
    }
    /**
     * The root is held here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentDepartmentBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDepartmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameters: slot 4 (btNext) first and slot 2
        // (tvQuestion) last.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (LinearLayout) bindings[1]
            , (RadioGroup) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding, then invalidateAll
        // schedules the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, where the bindings without variables use 0x1; any nonzero value
                // still makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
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
        // 2 is the binding variable id of the ticket
        if (BR.ticket == variableId) {
            setTicket((Ticket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicket(@Nullable Ticket Ticket) {
        this.mTicket = Ticket;
    }

    /**
     * Never reports a change, so no field change leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing every flag makes hasPendingBindings false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
