/*
 * Ties the ticket-submission layout's views to the parent's fields and holds the ticket variable.
 * A static table gives each view with an id its index. The constructor maps the tree into a
 * 21-entry array, casts each entry into the parent constructor and queues a first rebind.
 * setVariable routes the ticket id to setTicket and returns false for any other id.
 * executeBindings sets no view values and only clears the dirty word.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorsaza.ticketing.iso.BR;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.Ticket;

public class FragmentTicketSubmitBindingImpl extends FragmentTicketSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices follow the layout order starting at 1, and index 0 is the ScrollView root, which
        // is not in this table. Twenty ids plus the root give the size of 21 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.contents, 1);
        sViewsWithIds.put(R.id.etMessage, 2);
        sViewsWithIds.put(R.id.attachmentLayout, 3);
        sViewsWithIds.put(R.id.rgPriority, 4);
        sViewsWithIds.put(R.id.llSearchMerchant, 5);
        sViewsWithIds.put(R.id.btSearchMerchant, 6);
        sViewsWithIds.put(R.id.cvMerchant, 7);
        sViewsWithIds.put(R.id.tvMerchantName, 8);
        sViewsWithIds.put(R.id.ivDeleteMerchant, 9);
        sViewsWithIds.put(R.id.tvMerchantNumber, 10);
        sViewsWithIds.put(R.id.tvMerchantAddress, 11);
        sViewsWithIds.put(R.id.tvMerchantContact, 12);
        sViewsWithIds.put(R.id.cvAgent, 13);
        sViewsWithIds.put(R.id.tilRefNumber, 14);
        sViewsWithIds.put(R.id.spRefNumber, 15);
        sViewsWithIds.put(R.id.tvContactName, 16);
        sViewsWithIds.put(R.id.tvEmail, 17);
        sViewsWithIds.put(R.id.tvWPhone, 18);
        sViewsWithIds.put(R.id.tvCPhone, 19);
        sViewsWithIds.put(R.id.btSubmit, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentTicketSubmitBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTicketSubmitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the index the table gave that view, in the parent's parameter order. For
        // example, btSubmit has index 20, so bindings[20] fills the third view argument, and
        // tvCPhone has index 19, so bindings[19] comes thirteenth.
        super(bindingComponent, root, 0
            , (com.dorsaza.ticketing.iso.widgets.AttachmentLayout) bindings[3]
            , (android.support.v7.widget.AppCompatButton) bindings[6]
            , (android.support.v7.widget.AppCompatButton) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.CardView) bindings[13]
            , (android.support.v7.widget.CardView) bindings[7]
            , (android.support.v7.widget.AppCompatEditText) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.support.v7.widget.AppCompatSpinner) bindings[15]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (android.support.v7.widget.AppCompatTextView) bindings[19]
            , (android.support.v7.widget.AppCompatTextView) bindings[16]
            , (android.support.v7.widget.AppCompatTextView) bindings[17]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[18]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the ScrollView root once mapping is done; setRootTag then tags root
        // with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer and replaces that value with 0x2, which is
        // nonzero, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and turns false only when the id is not BR.ticket. A false result tells
        // the caller the id was not consumed, and in that case the binding is left unchanged.
        boolean variableSet = true;
        // 2 is the generated variable id of "ticket"
        if (BR.ticket == variableId) {
            setTicket((Ticket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicket(@Nullable Ticket Ticket) {
        // Only stores the reference in the parent's field. It sets no dirty bit and requests no
        // rebind, so hasPendingBindings is not changed by this call.
        this.mTicket = Ticket;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with a local field count of 0, so no observed field can report a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives a value in this pass; clearing the word is the whole effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
