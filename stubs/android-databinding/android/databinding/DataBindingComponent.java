// Replacement of the data-binding runtime (not served): the component type; all adapters here are static, so it has no getters.
package android.databinding;

public interface DataBindingComponent {
}
