/*
 * Coroutine body that gives the focus module's row adapter a new item list, together with the diff
 * callback from FocusModule.Companion, through the adapter's e method, and returns Unit without
 * suspending. create copies the module and the list into a new instance for each launch.
 */
package app.scene;

import androidx.leanback.widget.b_2;
import app.movie.Checks;
import coroutineimpl.SuspendLambda;
import coroutines.Continuation2;
import diff.ItemDiffCallback;
import intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scopes.CoroutineScope;

public final class UpdateRowCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ FocusModule module;
    /**
     * Held by reference from construction through create, so the body passes the caller's own list
     * object.
     */
    public final /* synthetic */ List items;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        b_2 rows = this.module.rowAdapter;
        // The callback is fetched from the companion on every run rather than stored on this
        // instance.
        ItemDiffCallback diffCallback = FocusModule.Companion.diffCallback();
        rows.e(this.items, diffCallback);
        return Unit.INSTANCE;
    }

    public UpdateRowCoroutine(FocusModule focusModule, List list, Continuation2 continuation2) {
        super(2, continuation2);
        this.module = focusModule;
        this.items = list;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new UpdateRowCoroutine(this.module, this.items, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UpdateRowCoroutine updateRowCoroutine = (UpdateRowCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        updateRowCoroutine.invokeSuspend(unit);
        return unit;
    }
}
