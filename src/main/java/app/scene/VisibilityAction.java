/*
 * Coroutine body that shows or hides the title view of the owning FocusModule's binding. The
 * binding is read when the body runs; if it is null, the view stays null and the call ends without
 * change. create copies the owner and the flag into a new instance for the given continuation, and
 * invoke runs it at once with Unit.
 */
package app.scene;

import android.view.View;

import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import coroutinescope.CoroutineScope;
import app.ui.binding.SearchGridBaseBinding;
import intrinsics.CoroutineSingletons;
import app.movie.Checks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityAction extends SuspendLambda implements Function2 {
    public final boolean visible;
    public final FocusModule owner;

    public VisibilityAction(FocusModule focusModule, boolean z, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = focusModule;
        this.visible = z;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        View view;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        SearchGridBaseBinding binding = (SearchGridBaseBinding) this.owner.binding;
        if (binding != null) {
            view = binding.titleView;
        } else {
            view = null;
        }
        if (view != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden title frees its space instead of
            // leaving a gap.
            view.setVisibility(this.visible ? 0 : 8);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new VisibilityAction(this.owner, this.visible, continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((VisibilityAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
