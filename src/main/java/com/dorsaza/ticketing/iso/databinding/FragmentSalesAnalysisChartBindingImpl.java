/*
 * Fills the fragment_sales_analysis_chart binding: a static table assigns each of fourteen view
 * ids a slot, mapBindings collects the inflated views into a 15-slot array, and the private
 * constructor casts the slots into the superclass's fields while keeping the ScrollView root for
 * itself. No expression is bound, so the dirty flag only tracks whether a pass is pending:
 * invalidateAll sets bit 0x1 and calls requestRebind, executeBindings clears it, and
 * hasPendingBindings reads it, each under the object's lock.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsaza.ticketing.iso.R;

/**
 * Binding for fragment_sales_analysis_chart with no variables. It only holds the views.
 */
public class FragmentSalesAnalysisChartBindingImpl extends FragmentSalesAnalysisChartBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root; the id'd views take slots 1 to 14 in layout order.
        sViewsWithIds.put(R.id.spDays, 1);
        sViewsWithIds.put(R.id.barChart, 2);
        sViewsWithIds.put(R.id.llChart1, 3);
        sViewsWithIds.put(R.id.pieChart1, 4);
        sViewsWithIds.put(R.id.llChart2, 5);
        sViewsWithIds.put(R.id.pieChart2, 6);
        sViewsWithIds.put(R.id.cgLayout, 7);
        sViewsWithIds.put(R.id.cgSaleCount, 8);
        sViewsWithIds.put(R.id.cgSaleAmount, 9);
        sViewsWithIds.put(R.id.cgRefundCount, 10);
        sViewsWithIds.put(R.id.cgRefundAmount, 11);
        sViewsWithIds.put(R.id.cgNetCount, 12);
        sViewsWithIds.put(R.id.cgNetAmount, 13);
        sViewsWithIds.put(R.id.cgAvgAmount, 14);
    }
    /**
     * The root ScrollView; the superclass has no field for it, so it is kept here and read from
     * slot 0.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentSalesAnalysisChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus ids 1 to 14; a slot number of 15 or more in the table above would
        // index past this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSalesAnalysisChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: slot 2 (barChart) first, slot 14
        // (cgAvgAmount) second and slot 1 (spDays) last; each cast must match the view's real
        // class or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[14]
            , (android.widget.TableLayout) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[13]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.github.mikephil.charting.charts.PieChart) bindings[4]
            , (com.github.mikephil.charting.charts.PieChart) bindings[6]
            , (android.support.v7.widget.AppCompatSpinner) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set from its initializer; invalidateAll narrows it to
        // 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which may be written from the calling thread and read again
        // when the scheduled pass runs.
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
        // Nothing is observed, so there is never a field change to react to.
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
