/*
 * Passes an error to ViewHelpers.showError for a OneStreamPage, as a two-argument suspendable
 * block with the same body as OneStreamErrorDisplay. invoke casts its arguments, makes a copy
 * through create that keeps page and error, and runs invokeSuspend on that copy.
 */
package app.settings.actions;

import app.ui.ViewHelpers;
import app.movie.Checks;
import coroutines.SuspendLambda;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;
import fr.selleren.atv.scenes.settings.OneStreamPage;
import scopes.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OneStreamErrorNotifier extends SuspendLambda implements Function2 {
    public final OneStreamPage page;
    public final Throwable error;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OneStreamErrorNotifier) this.create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object p1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(p1);
        Throwable error = this.error;
        // Nothing here suspends, so the block finishes in the same call once showError returns,
        // yielding Unit.
        ViewHelpers.showError(this.page, error);
        return Unit.INSTANCE;
    }

    public OneStreamErrorNotifier(OneStreamPage page, Throwable error, Continuation2 completion) {
        super(2, completion);
        this.page = page;
        this.error = error;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        Continuation2 continuation2 = new OneStreamErrorNotifier(this.page, this.error, completion);
        return continuation2;
    }
}
