package app.home;

import app.ui.binding.TopBarBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimateHighlightLambda extends ef.h_2 implements Function2 {
    public final HomeFragment host;
    public final boolean highlighted;

    public AnimateHighlightLambda(HomeFragment homeFragment, boolean z, cf.d_2 continuationImpl) {
        super(2, continuationImpl);
        this.host = homeFragment;
        this.highlighted = z;
    }

    @Override
    public final cf.d_2 create(Object obj, cf.d_2 continuationImpl) {
        return new AnimateHighlightLambda(this.host, this.highlighted, continuationImpl);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AnimateHighlightLambda lambda = (AnimateHighlightLambda) create((yh.z_2) obj, (cf.d_2) obj2);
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
        // Dim and shrink the content while the actions get full opacity
        binding.contentContainer.animate().alpha(this.highlighted ? 0.75f : 1.0f).scaleX(this.highlighted ? 0.975f : 1.0f).scaleY(!this.highlighted ? 1.0f : 0.975f).start();
        binding.actionsContainer.animate().alpha(this.highlighted ? 1.0f : 0.75f).start();
        return Unit.INSTANCE;
    }
}
