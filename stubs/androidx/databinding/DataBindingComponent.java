// Stand-in for androidx.databinding (not served): the data-binding runtime that the generated
// binding classes of this app call. Only the members those classes and the app use.
package androidx.databinding;

/** Marker for binding adapters; the app declares none, so it is always passed as null. */
public interface DataBindingComponent {
}
