/*
 * Suspend lambda that writes a fixed byte array to a FileOutputStream in one call and completes
 * with Unit. Any IOException is rethrown as the original checked exception, not wrapped.
 */
package app.data.loading;

import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.movie.Checks;

public final class StreamWriteLambda extends SuspendLambda implements Function2 {
    public final byte[] bytes;
    public final FileOutputStream stream;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a new instance tied to the completion and runs it straight away with Unit; the
        // scope value is cast but otherwise unused.
        return ((StreamWriteLambda) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            Checks.throwOnFailure(result);
            // The full array is written in one call; a zero-length array writes nothing and the
            // result is still Unit.
            stream.write(bytes);
            return Unit.INSTANCE;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public StreamWriteLambda(FileOutputStream fileOutputStream, byte[] data, Continuation continuation) {
        super(2, continuation);
        this.stream = fileOutputStream;
        this.bytes = data;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The new instance points at the same stream and array, so repeated runs append the same
        // bytes again.
        return new StreamWriteLambda(stream, bytes, continuation);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
