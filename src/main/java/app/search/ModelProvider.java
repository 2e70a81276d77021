/*
 * Coroutine block whose result is the fragment's view model. invoke builds a new instance via
 * create and runs it at once, so its return value is getViewModel() rather than Unit.
 */
package app.search;

import kotlin.jvm.functions.Function2;

public final class ModelProvider extends ef.h_2 implements Function2 {

    public final SpeechSearchFragment owner;

    @Override
    public final Object invoke(final Object o, final Object p2) {
        return ((ModelProvider) create((yh.z_2) o, (cf.d_2) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        df.a_2 suspended = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(result);
        final int dummy = SpeechSearchFragment.INITIAL_POSITION;
        // The view model is read on every run, so the block returns whatever the fragment provides
        // at that moment.
        return this.owner.getViewModel();
    }

    public ModelProvider(final SpeechSearchFragment speechSearchFragment, final cf.d_2 continuation) {
        super(2, continuation);
        this.owner = speechSearchFragment;
    }

    @Override
    public final cf.d_2 create(final Object o, final cf.d_2 continuation) {
        return new ModelProvider(this.owner, continuation);
    }
}
