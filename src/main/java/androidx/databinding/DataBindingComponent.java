package androidx.databinding;

/**
 * The binding component the data-binding compiler generates into every app that uses data
 * binding. The app declares no binding adapters with instance methods, so it has no getters.
 */
public interface DataBindingComponent {
}
