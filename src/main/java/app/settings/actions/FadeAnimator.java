/*
 * Fades the web view of a QrCodePlaylistDialog in or out as a two-argument suspendable block.
 * invoke builds a fresh copy with create, carrying over the dialog and the visible flag, and runs
 * it; the body starts an alpha animation to 1 when visible is true and to 0 otherwise.
 */
package app.settings.actions;

import android.view.View;

import app.movie.Checks;
import app.ui.binding.WebDialogBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FadeAnimator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QrCodePlaylistDialog host;
    public final boolean visible;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FadeAnimator) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        WebDialogBinding binding = (WebDialogBinding) this.host.getBinding();
        // Either the binding or its webView may be null; then nothing is animated and the block
        // still completes with Unit.
        if (binding != null) {
            View webView = binding.webView;
            if (webView != null) {
                webView.animate().alpha(this.visible ? 1.0F : 0.0F).start();
            }
        }

        return Unit.INSTANCE;
    }

    public FadeAnimator(QrCodePlaylistDialog host, boolean visible, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.visible = visible;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is ignored; only the captured fields and the new completion go into
        // the copy.
        Continuation continuation2 = new FadeAnimator(this.host, this.visible, completion);
        return continuation2;
    }
}
