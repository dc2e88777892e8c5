/*
 * Stand-in for android.databinding.DataBindingComponent of the data-binding runtime 3.x (not served here).
 * No binding adapter here needs a component, so it declares nothing.
 */
package android.databinding;

public interface DataBindingComponent {
}
