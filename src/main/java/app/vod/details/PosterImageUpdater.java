/*
 * Coroutine body that loads one image URL into both icons of the details fragment's image grid
 * binding. invoke copies the block via create and runs invokeSuspend once; it never suspends and
 * returns Unit. The same URL goes to the left icon with LEFT_ICON_STYLE and to the right icon with
 * RIGHT_ICON_STYLE, so the two views load the same picture with different MultiActionLambda
 * values.
 */
package app.vod.details;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.MultiActionLambda;
import app.movie.Checks;
import app.ui.ViewHelpers;
import app.ui.binding.AbstractImageGridBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PosterImageUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String imageUrl;

    public final VodDetailsFragment owner;

    @Override
    public Object invoke(Object item, Object onDataUpdated) {
        return ((PosterImageUpdater) create(((CoroutineScope) item), ((Continuation) onDataUpdated))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object newColor) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(newColor);
        AbstractImageGridBinding asGrid2 = (AbstractImageGridBinding) owner.getBinding();
        AppCompatImageView view = asGrid2 != null ? asGrid2.leftIcon : null;
        if (view != null) {
            MultiActionLambda mlambda = MultiActionLambda.LEFT_ICON_STYLE;
            ViewHelpers.loadImage(view, imageUrl, mlambda);
        }
        // The binding is fetched again and each icon is checked on its own, so a missing left icon
        // does not stop the right one from loading.
        AbstractImageGridBinding asGrid5 = (AbstractImageGridBinding) owner.getBinding();
        AppCompatImageView rightView = asGrid5 != null ? asGrid5.rightIcon : null;
        if (rightView != null) {
            MultiActionLambda action = MultiActionLambda.RIGHT_ICON_STYLE;
            ViewHelpers.loadImage(rightView, imageUrl, action);
        }
        return Unit.INSTANCE;
    }

    public PosterImageUpdater(VodDetailsFragment fragment, String url, Continuation continuation) {
        super(2, continuation);
        owner = fragment;
        imageUrl = url;
    }

    @Override
    public Continuation create(Object ignored, Continuation continuation) {
        return new PosterImageUpdater(owner, imageUrl, continuation);
    }
}
