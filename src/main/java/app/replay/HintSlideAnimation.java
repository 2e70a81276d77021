/*
 * Hides or shows an EpgFragment's hint view and slides the fragment's root2 view sideways to
 * match. When $hidden is true, the hint becomes invisible and root2 animates to a translationX of
 * a quarter of the screen width. When it is false, the hint becomes visible and root2 animates
 * back to 0. Nothing happens when the fragment's binding is null.
 */
package app.replay;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import app.access.ScreenSize;
import app.movie.Checks;
import app.ui.ViewHelpers;
import app.ui.binding.GridHeaderBaseBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HintSlideAnimation extends SuspendLambda implements Function2 {
    public final boolean $hidden;
    public final EpgFragment model;

    public HintSlideAnimation(EpgFragment epgFragment, boolean z, Continuation continuation2) {
        super(2, continuation2);
        this.model = epgFragment;
        this.$hidden = z;

    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation2) {
        return new HintSlideAnimation(this.model, this.$hidden, continuation2);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation2) {
        return ((HintSlideAnimation) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure(o);
        GridHeaderBaseBinding gridHeaderBaseBinding;
        if ((gridHeaderBaseBinding = (GridHeaderBaseBinding) this.model.binding) == null) {
            return Unit.INSTANCE;
        }
        final View hint = gridHeaderBaseBinding.hint;
        Checks.checkNotNullExpressionValue(hint, "binding.hint");
        // 4 is View.INVISIBLE, which keeps the hint's layout space, and 0 is View.VISIBLE.
        hint.setVisibility(this.$hidden ? 4 : 0);
        final View root2 = gridHeaderBaseBinding.root2;
        final Context context = root2.getContext();
        Checks.checkNotNullExpressionValue(context, "binding.root2.context");
        // The screen size is read from root2's context on every run instead of being cached, so
        // the offset follows the current screen.
        final ScreenSize screenSize = ViewHelpers.getScreenSize(context);
        // Slides the content aside by a quarter of the screen width while hidden
        final ViewPropertyAnimator translationX = root2.animate().translationX(this.$hidden ? (screenSize).width * 0.25f : 0.0f);
        // Example: with a screen width of 1920 the hidden offset is 480.0. The target is absolute,
        // not relative, so running with the same flag twice does not push the view further.
        translationX.start();
        return Unit.INSTANCE;
    }
}
