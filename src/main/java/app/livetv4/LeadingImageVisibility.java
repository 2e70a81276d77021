package app.livetv4;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.binding.ElevatedButtonBinding;

import yh.CoroutineScope;

import app.movie.Checks;

import df.CoroutineSingletons;

import ef.SuspendLambda;

import cf.Continuation2;

public final class LeadingImageVisibility extends SuspendLambda implements Function2 {
    public final ElevatedButtonBinding binding;

    public final boolean visible;

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LeadingImageVisibility)create((CoroutineScope) object, (Continuation2) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        View leadingImage = binding.iconView;
        Checks.checkNotNullExpressionValue(leadingImage, "binding.leadingImage");
        leadingImage.setVisibility(this.visible ? 0 : 8);
        return Unit.INSTANCE;
    }

    public LeadingImageVisibility(ElevatedButtonBinding elevatedButtonBinding, boolean visible, Continuation2 continuation) {
        super(2, continuation);
        this.binding = elevatedButtonBinding;
        this.visible = visible;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation) {
        return new LeadingImageVisibility(this.binding, this.visible, continuation);
    }
}
