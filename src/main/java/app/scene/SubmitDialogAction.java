/*
 * Coroutine body that submits a list held since construction to the adapter of a VodDialog. It is
 * built on the standard Kotlin coroutine types, while the other lambdas in this package use the
 * coroutine, coroutineimpl and coroutinescope types. create makes a new copy for each
 * continuation, and invoke runs it at once with Unit.
 */
package app.scene;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import fr.selleren.atv.scenes.vod.VodDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubmitDialogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final VodDialog dialog;

    public SubmitDialogAction(VodDialog vodDialog, List list, Continuation continuation2) {
        super(2, continuation2);
        this.dialog = vodDialog;
        this.items = list;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        this.dialog.adapter.submitList(this.items, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SubmitDialogAction(this.dialog, this.items, continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SubmitDialogAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
