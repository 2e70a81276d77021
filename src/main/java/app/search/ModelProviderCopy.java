/*
 * Coroutine block that yields the owning fragment's view model. invoke creates a fresh instance
 * for the supplied continuation and runs it immediately. The body returns owner.getViewModel()
 * directly and never suspends.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelProviderCopy extends ef.h_2 implements Function2 {

    public final SpeechSearchFragment owner;

    @Override
    public final Object invoke(final Object o, final Object p2) {
        return ((ModelProviderCopy) create((yh.z_2) o, (cf.d_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        df.a_2 suspended = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(result);
        final int dummy = SpeechSearchFragment.INITIAL_POSITION;
        return this.owner.getViewModel();
    }

    public ModelProviderCopy(final SpeechSearchFragment speechSearchFragment, final cf.d_2 continuation) {
        super(2, continuation);
        this.owner = speechSearchFragment;
    }

    @Override
    public final cf.d_2 create(final Object o, final cf.d_2 continuation) {
        // Only the owner is carried into the new instance, because the body needs no other state.
        return new ModelProviderCopy(owner, continuation);
    }
}
