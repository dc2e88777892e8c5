/*
 * Stand-in for android.databinding.DataBinderMapper of the data-binding runtime 3.x (not served here):
 * the base of the generated mappers, which map a layout id and its root tag to a binding.
 */
package android.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {

    /** The binding of one inflated root view, or null for a layout this mapper does not know. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding of a layout inflated into several root views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id of a root tag such as "layout/fragment_contact_0", 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The variable name of a BR id, or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the libraries this one depends on. */
    public abstract List<DataBinderMapper> collectDependencies();
}
