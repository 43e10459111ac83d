// Stand-in for the data-binding runtime (no registry serves its AAR): the binding base class. No
// layout of this app is bound, so it holds nothing.
package androidx.databinding;

public abstract class ViewDataBinding {
}
