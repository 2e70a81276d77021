/*
 * Shows a toast on a QrCodePlaylistDialog reporting an invalid playlist, as a two-argument
 * suspendable block. invoke copies the block with create, keeping the dialog and the error, then
 * runs invokeSuspend, which builds the text from the error message and shows it.
 */
package app.settings.actions;

import android.widget.Toast;
import app.movie.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvalidPlaylistToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QrCodePlaylistDialog host;
    public final Throwable error;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InvalidPlaylistToast) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        // If getMessage returns null, string concatenation shows the text as "Invalid playlist:
        // null".
        Toast toast = Toast.makeText(this.host.requireContext(), "Invalid playlist: " + this.error.getMessage(), 1);
        toast.show();
        return Unit.INSTANCE;
    }

    public InvalidPlaylistToast(QrCodePlaylistDialog host, Throwable error, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is not used; only the dialog, the error and the new completion go
        // into the copy.
        Continuation continuation2 = new InvalidPlaylistToast(this.host, this.error, completion);
        return continuation2;
    }
}
