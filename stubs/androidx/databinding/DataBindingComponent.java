/*
 * Stand-in for androidx.databinding.DataBindingComponent from databinding-runtime, which no
 * registry serves. The app declares no binding adapters that need instances, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
