/*
 * Sets the items of a MyAccountPage to a captured list, as a one-argument suspendable block.
 * invoke makes a copy through create with the given completion, keeping page and list, and runs
 * invokeSuspend on it, which assigns the list reference to page.items.
 */
package app.settings.actions;

import app.movie.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.settings.MyAccountPage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyAccountListUpdate extends SuspendLambda implements Function1<Object, Object> {
    public final MyAccountPage page;
    public final List list;

    @Override
    public final Object invoke(Object p1) {
        return ((MyAccountListUpdate) this.create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        // The reference itself is stored, so later changes to that list show through page.items; a
        // null list is stored as is.
        this.page.items = this.list;
        return Unit.INSTANCE;
    }

    public MyAccountListUpdate(MyAccountPage page, List list, Continuation completion) {
        super(1, completion);
        this.page = page;
        this.list = list;
    }

    @Override
    public final Continuation create(Continuation completion) {
        Continuation continuation2 = new MyAccountListUpdate(this.page, this.list, completion);
        return continuation2;
    }
}
