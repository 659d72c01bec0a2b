// Stands in for the Android data-binding runtime (android.databinding): the component handed to
// generated bindings. Nothing here supplies binding adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
