/*
 * Three-argument coroutine block that combines a Boolean flag and an integer count into a Boolean
 * result.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ToggleCountPredicate extends ef.h_2 implements Function3 {

    public boolean flag;
    public int count;

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final boolean flag = (Boolean) p1;
        final int count = ((Number) p2).intValue();
        // Each call creates a new instance and fills flag and count before running it, so an
        // instance's fields only matter for that call. A null p1 or p2 throws when unboxed.
        final ToggleCountPredicate toggleCountPredicate = new ToggleCountPredicate((cf.d_2) p3);
        toggleCountPredicate.flag = flag;
        toggleCountPredicate.count = count;
        return toggleCountPredicate.invokeSuspend(Unit.INSTANCE);
    }

    // True only when the flag is off and the count is above one.
    @Override
    public final Object invokeSuspend(final Object result) {
        df.a_2 suspended = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(result);
        final boolean flag = this.flag;
        final int count = this.count;

         // Example: flag false with count 2 gives true. Flag false with count 1, or flag true with
         // any count, gives false.
         return !(
                 flag
               || count <= 1
         );
    }

    public ToggleCountPredicate(final cf.d_2 continuation) {
        super(3, continuation);
    }
}
