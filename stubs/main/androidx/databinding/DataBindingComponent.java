/* Stand-in (stubs/) for the data binding runtime's DataBindingComponent: the bindings only hand it on. */
package androidx.databinding;

public interface DataBindingComponent {
}
