/*
 * Coroutine body that hides or shows the hint image and slides the whole root layout to match.
 * While the hint is hidden the root shifts right by a quarter of the screen width, and it returns
 * to 0 when the hint is shown. create copies the scene and flag into a fresh instance, and invoke
 * runs it directly without suspending.
 */
package app.home.ui;

import android.content.Context;
import android.view.View;

import app.ui.ViewHelpers;
import app.ui.binding.SearchGridBaseBinding;
import checks.Checks;
import continuation.Continuation2;
import coroutines.SuspendLambda;
import metrics.ScreenSize;
import scope.CoroutineScope;
import suspension.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HintSlideCoroutine extends SuspendLambda implements Function2 {
    public final RootLiveTvScene fragment;
    public final boolean hide;

    public HintSlideCoroutine(RootLiveTvScene rootLiveTvScene, boolean z, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = rootLiveTvScene;
        this.hide = z;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new HintSlideCoroutine(this.fragment, this.hide, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HintSlideCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.ensureSuccess(obj);
        SearchGridBaseBinding searchGridBaseBinding = (SearchGridBaseBinding) this.fragment.binding;
        // With no binding there is no view to change, so it returns without touching anything.
        if (searchGridBaseBinding == null) {
            return Unit.INSTANCE;
        }
        View imageView = searchGridBaseBinding.imageView;
        Checks.checkNotNullExpressionValue(imageView, "binding.hint");
        boolean z = this.hide;
        // 4 is INVISIBLE, so the hidden hint keeps its space in the layout; 0 is VISIBLE.
        imageView.setVisibility(z ? 4 : 0);
        View view = searchGridBaseBinding.rootLayout;
        Context context = view.getContext();
        Checks.checkNotNullExpressionValue(context, "binding.root.context");
        // Example: on a screen 1920 pixels wide, the hidden offset is 1920 * 0.25 = 480 pixels.
        // Showing the hint animates the root back to 0.
        ScreenSize screenSize = ViewHelpers.getScreenSize(context);
        // Slide the root by a quarter of the screen width while the hint is hidden
        view.animate().translationX(z ? screenSize.width * 0.25f : 0.0f).start();
        return Unit.INSTANCE;
    }
}
