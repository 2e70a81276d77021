/*
 * Suspend lambda that makes the binding's zapping card invisible as soon as it runs. Nothing in
 * its body suspends, so Unit is returned right away.
 */
package app.livetv;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.binding.PlayerBindingBase;
import app.movie.Checks;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class ZappingCardHider extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerBindingBase binding;

    public ZappingCardHider(PlayerBindingBase playerBindingBase, Continuation continuation) {
        super(2, continuation);
        this.binding = playerBindingBase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance sharing this binding is made per continuation, and invoke executes it
        // immediately after casting the scope.
        return new ZappingCardHider(this.binding, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ZappingCardHider) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        View zappingCard = this.binding.zappingCard;
        Checks.checkNotNullExpressionValue(zappingCard, "binding.zappingCard");
        // View.INVISIBLE (4) hides the card while it still takes up its place in the layout, and
        // repeating the call on a hidden card has no further effect.
        zappingCard.setVisibility(4);
        return Unit.INSTANCE;
    }
}
