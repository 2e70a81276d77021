package app.settings.actions;

import android.view.View;

import app.movie.Checks;
import app.ui.binding.WebDialogBinding;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import scopes.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FadeAnimator extends SuspendLambda implements Function2 {
    public final QrCodePlaylistDialog host;
    public final boolean visible;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FadeAnimator) this.create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        WebDialogBinding binding = (WebDialogBinding) this.host.binding;
        if (binding != null) {
            View webView = binding.webView;
            if (webView != null) {
                webView.animate().alpha(this.visible ? 1.0F : 0.0F).start();
            }
        }

        return Unit.INSTANCE;
    }

    public FadeAnimator(QrCodePlaylistDialog host, boolean visible, Continuation2 completion) {
        super(2, completion);
        this.host = host;
        this.visible = visible;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        Continuation2 continuation2 = new FadeAnimator(this.host, this.visible, completion);
        return continuation2;
    }
}
