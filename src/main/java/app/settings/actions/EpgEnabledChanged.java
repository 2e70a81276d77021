/*
 * A two-argument suspend lambda that receives a Boolean and hands it to an EpgSourcePage. It does
 * this by launching a SetEpgEnabled lambda through the page. The flag therefore reaches the page
 * inside the coroutine that page.launch starts, not during this call.
 */
package app.settings.actions;

import app.movie.Checks;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import fr.selleren.atv.scenes.settings.EpgSourcePage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EpgEnabledChanged extends SuspendLambda implements Function2 {
    public final EpgSourcePage page;
    /**
     * value is not final because create fills it in after construction, giving each run its own
     * copy.
     */
    public boolean value;

    public final Object invoke (Object obj, Object obj2) {
        // The first argument must be a Boolean, or the cast throws. It is unboxed and reboxed
        // before create copies it into the new instance.
        return (((EpgEnabledChanged) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE));
    }

    public final Continuation2 create (Object obj, Continuation2 continuation) {
        EpgEnabledChanged epgEnabledChanged2 = new EpgEnabledChanged(this.page, continuation);
        epgEnabledChanged2.value = ((Boolean) obj).booleanValue();
        return epgEnabledChanged2;
    }

    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // SetEpgEnabled is built with a null continuation; the launch call supplies the context it
        // runs in.
        this.page.launch(new SetEpgEnabled(this.page, this.value, (Continuation2) null));
        return Unit.INSTANCE;
    }

    public EpgEnabledChanged(EpgSourcePage epgSourcePage, Continuation2 continuation) {
        super(2, continuation);
        this.page = epgSourcePage;
    }
}
