/*
 * Coroutine body that sets the selected state of a focused season card to the flag it was created
 * with. invoke makes a fresh instance through create and runs it at once, and nothing in the body
 * suspends.
 */
package app.cards;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.binding.AbstractSeasonBinding;
import app.intrinsics.CoroutineSingletons;
import app.lambda.SuspendLambda;
import app.movie.Checks;
import app.runtime.Continuation2;
import app.scope.CoroutineScope;

public final class SetSelectedCoroutine extends SuspendLambda implements Function2{
    public final FocusedCardViewHolder holder;
    /**
     * Passed straight to the card's setSelected.
     */
    public final boolean visible;
    
    public SetSelectedCoroutine(FocusedCardViewHolder focusedCardViewHolder, boolean z, Continuation2 continuation) {
        super(2, continuation);
        this.holder = focusedCardViewHolder;
        this.visible = z;
    }

    
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure($result);
        ((AbstractSeasonBinding) this.holder.binding).card.setSelected(this.visible);
        return Unit.INSTANCE;
    }
    
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The scope argument is dropped; only the holder and the flag carry over to the new
        // instance.
        return new SetSelectedCoroutine(this.holder, this.visible, continuation);
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetSelectedCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
