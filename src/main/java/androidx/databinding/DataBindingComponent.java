package androidx.databinding;

/**
 * Made by the data-binding compiler in every app (the runtime does not ship it); the bindings
 * refer to it. Empty: the app has no instance binding adapters.
 */
public interface DataBindingComponent {
}
