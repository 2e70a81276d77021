package app.home;

import app.ui.binding.TopBarBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FadeLambda extends ef.h_2 implements Function2 {
    public final HomeFragment host;
    public final boolean visible;

    public FadeLambda(HomeFragment homeFragment, boolean z, cf.d_2 continuationImpl) {
        super(2, continuationImpl);
        this.host = homeFragment;
        this.visible = z;
    }

    @Override
    public final cf.d_2 create(Object obj, cf.d_2 continuationImpl) {
        return new FadeLambda(this.host, this.visible, continuationImpl);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FadeLambda lambda = (FadeLambda) create((yh.z_2) obj, (cf.d_2) obj2);
        Unit uThis = Unit.INSTANCE;
        lambda.invokeSuspend(uThis);
        return uThis;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        df.a_2 coroutineSingletons = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(obj);
        TopBarBaseBinding binding = (TopBarBaseBinding) this.host.binding;
        if (binding == null) {
            return Unit.INSTANCE;
        }
        binding.tabsView.animate().alpha(this.visible ? 1.0f : 0.75f).start();
        return Unit.INSTANCE;
    }
}
