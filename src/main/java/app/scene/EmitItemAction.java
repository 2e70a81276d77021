/*
 * Flow collector step that stores each received FlowValue into the VodViewModel's focusState.
 * Unlike the scope-based lambdas in this package, create keeps its first argument: the value goes
 * into the mutable item field of the new copy, which invokeSuspend then casts and sets.
 */
package app.scene;

import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import flow.FlowValue;
import intrinsics.CoroutineSingletons;
import app.movie.Checks;
import fr.selleren.atv.scenes.vod.VodViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmitItemAction extends SuspendLambda implements Function2 {
    public Object item;
    public final VodViewModel viewModel;

    public EmitItemAction(VodViewModel vodViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = vodViewModel;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // invoke has already cast its first argument to FlowValue, so a value of another type
        // fails there, before this line runs.
        this.viewModel.focusState.set((FlowValue) this.item);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        EmitItemAction emitItemAction = new EmitItemAction(this.viewModel, continuation2);
        emitItemAction.item = obj;
        return emitItemAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((EmitItemAction) create((FlowValue) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
