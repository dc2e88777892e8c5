/*
 * Exposes the fourteen id'd views of fragment_sales_analysis_chart, a days spinner, a bar chart,
 * two pie charts with their LinearLayouts, and a TableLayout with seven text views, as public
 * final fields that callers fill and show directly. The protected constructor stores the views a
 * concrete subclass has found, and the static inflate and bind factories create or attach that
 * subclass: overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated
 * ones that call ViewDataBinding.inflateInternal or bind with this layout id. The ScrollView at
 * the root has no field here and is reached only through getRoot().
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorsaza.ticketing.iso.R;

/**
 * Typed view holder for fragment_sales_analysis_chart. The two pie charts and the totals grid
 * (cgLayout) start hidden and are shown for the bar the user taps.
 */
public abstract class FragmentSalesAnalysisChartBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;
    /**
     * The cg text views are plain AppCompatTextViews; nothing in the binding sets their text, so
     * each value must be written from code.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView cgAvgAmount;
    /**
     * Declared with the imported TableLayout, while the concrete binding casts slot 7 to the fully
     * qualified android.widget.TableLayout; both name the same class.
     */
    @NonNull
    public final TableLayout cgLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView cgNetAmount;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView cgNetCount;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView cgRefundAmount;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView cgRefundCount;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView cgSaleAmount;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView cgSaleCount;
    @NonNull
    public final LinearLayout llChart1;
    @NonNull
    public final LinearLayout llChart2;
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChart1;
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChart2;
    @NonNull
    public final android.support.v7.widget.AppCompatSpinner spDays;

    /**
     * Views are stored in parameter order, so the subclass constructor must pass its binding slots
     * in this same order.
     */
    protected FragmentSalesAnalysisChartBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.github.mikephil.charting.charts.BarChart barChart,
        android.support.v7.widget.AppCompatTextView cgAvgAmount, TableLayout cgLayout,
        android.support.v7.widget.AppCompatTextView cgNetAmount,
        android.support.v7.widget.AppCompatTextView cgNetCount,
        android.support.v7.widget.AppCompatTextView cgRefundAmount,
        android.support.v7.widget.AppCompatTextView cgRefundCount,
        android.support.v7.widget.AppCompatTextView cgSaleAmount,
        android.support.v7.widget.AppCompatTextView cgSaleCount, LinearLayout llChart1,
        LinearLayout llChart2, com.github.mikephil.charting.charts.PieChart pieChart1,
        com.github.mikephil.charting.charts.PieChart pieChart2,
        android.support.v7.widget.AppCompatSpinner spDays) {
        // Parameters arrive in alphabetical order of field name (barChart, cgAvgAmount, cgLayout,
        // and so on to spDays), not layout order, which is why the subclass passes slot 2 first
        // and slot 1 last.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set exactly once here, so replacing a view later means inflating
        // a new binding.
        this.barChart = barChart;
        this.cgAvgAmount = cgAvgAmount;
        this.cgLayout = cgLayout;
        this.cgNetAmount = cgNetAmount;
        this.cgNetCount = cgNetCount;
        this.cgRefundAmount = cgRefundAmount;
        this.cgRefundCount = cgRefundCount;
        this.cgSaleAmount = cgSaleAmount;
        this.cgSaleCount = cgSaleCount;
        this.llChart1 = llChart1;
        this.llChart2 = llChart2;
        this.pieChart1 = pieChart1;
        this.pieChart2 = pieChart2;
        this.spDays = spDays;
    }

    /**
     * Uses the default component, which stays null unless the app has set one through
     * DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static FragmentSalesAnalysisChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSalesAnalysisChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates through DataBindingUtil, which returns the binding registered
        // for this layout id; the cast holds only if that binding extends this class.
        return (FragmentSalesAnalysisChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sales_analysis_chart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSalesAnalysisChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSalesAnalysisChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Not attached to any parent; the caller must add getRoot() to the view tree.
        return (FragmentSalesAnalysisChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sales_analysis_chart, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentSalesAnalysisChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSalesAnalysisChartBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_sales_analysis_chart layout. The cast is unchecked.
        return (FragmentSalesAnalysisChartBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.fragment_sales_analysis_chart);
    }

}
