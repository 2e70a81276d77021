package app.home;

import com.zalsavia.ipflix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveChildFragmentLambda extends ef.h_2 implements Function2 {
    public final HomeFragment host;

    public RemoveChildFragmentLambda(HomeFragment fragment, cf.d_2 continuation) {
        super(2, continuation);
        this.host = fragment;
    }

    @Override
    public final cf.d_2 create(Object coroutineScope, cf.d_2 continuation) {
        HomeFragment fragment = this.host;
        return new RemoveChildFragmentLambda(fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RemoveChildFragmentLambda) this.create((yh.z_2) coroutineScope, (cf.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        df.a_2 coroutineSingletons = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(object);
        androidx.fragment.app.z_2 fragment = this.host;
        androidx.fragment.app.t0_2 fragmentManager = fragment.l();
        ic.z_2.q(fragmentManager, "childFragmentManager");
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.r = true;
        // Removes whatever child fragment currently sits in the container
        androidx.fragment.app.z_2 fragment2 = fragment.l().E(R.id.container);
        if (fragment2 == null) {
            return Unit.INSTANCE;
        }
        transaction.j(fragment2);
        transaction.f(false);
        return Unit.INSTANCE;
    }
}
