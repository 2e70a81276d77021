/*
 * Three-argument coroutine block that combines a Boolean flag and an integer count into a Boolean
 * result.
 */
package app.search;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ToggleCountPredicate extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public boolean flag;
    public int count;

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final boolean flag = (Boolean) p1;
        final int count = ((Number) p2).intValue();
        // Each call creates a new instance and fills flag and count before running it, so an
        // instance's fields only matter for that call. A null p1 or p2 throws when unboxed.
        final ToggleCountPredicate toggleCountPredicate = new ToggleCountPredicate((Continuation) p3);
        toggleCountPredicate.flag = flag;
        toggleCountPredicate.count = count;
        return toggleCountPredicate.invokeSuspend(Unit.INSTANCE);
    }

    // True only when the flag is off and the count is above one.
    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final boolean flag = this.flag;
        final int count = this.count;

         // Example: flag false with count 2 gives true. Flag false with count 1, or flag true with
         // any count, gives false.
         return !(
                 flag
               || count <= 1
         );
    }

    public ToggleCountPredicate(final Continuation continuation) {
        super(3, continuation);
    }
}
