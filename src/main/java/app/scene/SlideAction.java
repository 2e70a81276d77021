/*
 * Coroutine body that slides the owning FocusModule's root view sideways and toggles its hint.
 * When expanded is true, the hint becomes invisible and the root moves right by a quarter of the
 * screen width. When it is false, the hint shows and the root moves back to offset 0. The binding
 * is read when the body runs, and a null binding ends the call with no change.
 */
package app.scene;

import android.content.Context;
import android.view.View;

import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import coroutinescope.CoroutineScope;
import app.ui.binding.SearchGridBaseBinding;
import display.ScreenSize;
import intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.ui.ViewHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlideAction extends SuspendLambda implements Function2 {
    public final FocusModule owner;
    public final boolean expanded;

    public SlideAction(FocusModule focusModule, boolean z, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = focusModule;
        this.expanded = z;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        SearchGridBaseBinding binding = (SearchGridBaseBinding) this.owner.binding;
        if (binding == null) {
            return Unit.INSTANCE;
        }
        View root = binding.root;
        Context context = root.getContext();
        Checks.checkNotNullExpressionValue(context, "binding.root.context");
        ScreenSize screenSize = ViewHelpers.getScreenSize(context);
        View hint = binding.hint;
        Checks.checkNotNullExpressionValue(hint, "binding.hint");
        boolean z = this.expanded;
        // 4 is View.INVISIBLE, which keeps the hint's space in the layout, and 0 is View.VISIBLE.
        hint.setVisibility(z ? 4 : 0);
        float f = 0.0f;
        if (z) {
            // For example, a screen width of 1920 gives an offset of 480.
            f = screenSize.width * 0.25f;
        }
        root.animate().translationX(f).start();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SlideAction(this.owner, this.expanded, continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SlideAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
