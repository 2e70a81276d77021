/*
 * Binds a HomeHeader item into the innerSearch view of an EpgFragment's header binding through
 * ModeDispatcher.bindHeader. The fragment and item are captured at construction. create ignores
 * its argument and rebuilds the lambda from those two captures, and invoke casts its first
 * argument to CoroutineScope, makes a fresh instance and runs invokeSuspend once. Nothing is bound
 * when either the binding or its innerSearch is null.
 */
package app.replay;

import app.home.HomeHeader;
import app.dispatch.ModeDispatcher;
import app.ui.binding.GridHeaderBaseBinding;
import app.ui.binding.HomeSceneBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.movie.Checks;
import kotlinx.coroutines.CoroutineScope;

public final class CoverBinder extends SuspendLambda implements Function2 {
    public final HomeHeader $item;
    public final EpgFragment model;

    public CoverBinder(EpgFragment epgFragment, HomeHeader homeHeader, Continuation continuation2) {
        super(2, continuation2);
        this.model = epgFragment;
        this.$item = homeHeader;

    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation2) {
        return new CoverBinder(this.model, this.$item, continuation2);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation2) {
        // The CoroutineScope cast only checks the argument's type; the scope is not used
        // afterwards.
        return ((CoverBinder) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure(o);
        final GridHeaderBaseBinding gridHeaderBaseBinding;
        // binding is read from the fragment at run time, not captured, so a run after the binding
        // has been cleared does nothing.
        if ((gridHeaderBaseBinding = (GridHeaderBaseBinding) this.model.binding) != null) {
            final HomeSceneBinding innerSearch;
            if ((innerSearch = gridHeaderBaseBinding.innerSearch) != null) {
                ModeDispatcher.bindHeader(innerSearch, this.$item);
            }
        }
        return Unit.INSTANCE;
    }
}
