/*
 * Coroutine body that shows or removes the scene's title view, based on one flag captured at
 * construction. create copies the scene and flag into a new instance, and invoke runs it to
 * completion at once.
 */
package app.home.ui;

import android.view.View;

import app.ui.binding.SearchGridBaseBinding;
import checks.Checks;
import continuation.Continuation2;
import coroutines.SuspendLambda;
import scope.CoroutineScope;
import suspension.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetVisibilityCoroutine extends SuspendLambda implements Function2 {
    public final RootLiveTvScene fragment;
    public final boolean visible;

    public SetVisibilityCoroutine(RootLiveTvScene rootLiveTvScene, boolean z, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = rootLiveTvScene;
        this.visible = z;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new SetVisibilityCoroutine(this.fragment, this.visible, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetVisibilityCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.ensureSuccess(obj);
        SearchGridBaseBinding searchGridBaseBinding = (SearchGridBaseBinding) this.fragment.binding;
        View view = null;
        // A missing binding leaves view null, so nothing changes and Unit is still returned.
        if (searchGridBaseBinding != null) {
            view = searchGridBaseBinding.titleView;
        }
        if (view != null) {
            // 8 is GONE, so a hidden title gives up its space in the layout; 0 is VISIBLE.
            view.setVisibility(this.visible ? 0 : 8);
        }
        return Unit.INSTANCE;
    }
}
