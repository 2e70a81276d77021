/*
 * Suspend lambda that leaves the given file holding zero bytes, creating or truncating it, and
 * finishes with Unit without suspending.
 */
package app.access;

import java.io.File;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.movie.Checks;
import kotlin.io.FilesKt;

public final class WriteEmptyFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    
    public WriteEmptyFileCoroutine(File file, Continuation completion) {
        super(2, completion);
        this.file = file;
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create carries the same file into a new instance bound to the new completion.
        return new WriteEmptyFileCoroutine(this.file, completion);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((WriteEmptyFileCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(object);
        byte[] bytes = new byte[0];
        // writeBytes replaces any existing content, so a file of any size ends up empty. It
        // creates a missing file, but it throws if the parent directory is missing or cannot be
        // written.
        FilesKt.writeBytes(this.file, bytes);
        return Unit.INSTANCE;
    }
}
