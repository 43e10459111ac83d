// Stand-in for the data-binding runtime (no registry serves its AAR): the component interface.
package androidx.databinding;

public interface DataBindingComponent {
}
