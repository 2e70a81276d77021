/*
 * Collector whose every emit fails by throwing the stored cause, even a checked one.
 */
package app.flow2;

import coroutines.Continuation2;

/**
 * Collector that rethrows the stored throwable on every emit, without declaring it.
 */
public final class ThrowingStep implements RealmModel {
    public final Throwable cause;

    public ThrowingStep(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final Object emit(Object value, Continuation2 completion) {
        throw sneakyThrow(cause);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the type parameter skips the compile-time check, so a checked cause is thrown
        // as is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
