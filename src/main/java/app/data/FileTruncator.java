/*
 * Empties a file as a suspendable two-argument lambda bound to that file. invoke uses create to
 * build a fresh instance with the same file and the given continuation, then runs it.
 * invokeSuspend writes a zero-length byte array to the file and returns Unit.
 */
package app.data;

import app.movie.Checks;
import continuation.Continuation2;
import coroutine.SuspendLambda;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scope.CoroutineScope;
import suspension.CoroutineSingletons;
import utils.CollectionUtils;

public final class FileTruncator extends SuspendLambda implements Function2 {
    public final File $tempFile;

    public FileTruncator(File file, Continuation2 continuation) {
        super(2, continuation);
        this.$tempFile = file;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new FileTruncator(this.$tempFile, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, but create does not use it; only the
        // captured file and the continuation carry over to the new instance.
        return ((FileTruncator) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This check runs on the incoming value before the file is touched.
        Checks.throwOnFailure(obj);
        // The body has no suspension point, so it finishes in one pass and returns Unit rather
        // than a suspension marker.
        CollectionUtils.writeBytes(this.$tempFile, new byte[0]);
        return Unit.INSTANCE;
    }
}
