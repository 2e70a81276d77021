/*
 * Coroutine body that shows or hides the icon view of an ElevatedButtonBinding, using a flag fixed
 * at construction. invoke builds a fresh copy through create and runs it at once. The body never
 * suspends and always returns Unit.
 */
package app.livetv4;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.binding.ElevatedButtonBinding;

import kotlinx.coroutines.CoroutineScope;

import app.movie.Checks;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class LeadingImageVisibility extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElevatedButtonBinding binding;

    public final boolean visible;

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a kotlinx CoroutineScope and the second a Continuation;
        // otherwise the casts throw.
        return ((LeadingImageVisibility)create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        View leadingImage = binding.iconView;
        Checks.checkNotNullExpressionValue(leadingImage, "binding.leadingImage");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden icon also gives up its layout space.
        leadingImage.setVisibility(this.visible ? 0 : 8);
        return Unit.INSTANCE;
    }

    public LeadingImageVisibility(ElevatedButtonBinding elevatedButtonBinding, boolean visible, Continuation continuation) {
        super(2, continuation);
        this.binding = elevatedButtonBinding;
        this.visible = visible;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The scope argument is ignored; only the binding and the flag carry over to the new
        // instance.
        return new LeadingImageVisibility(this.binding, this.visible, continuation);
    }
}
