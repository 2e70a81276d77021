/*
 * Coroutine body that shows a title and then updates focus and loading. It casts the ActionState
 * to TitleState and puts its info text into the binding's title view. It then passes the owner's
 * pendingFocus to the row's m method and resets the owner's loadState. create copies all four
 * captured values into a new instance, and invoke runs it at once with Unit.
 */
package app.scene;

import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import coroutinescope.CoroutineScope;
import app.ui.binding.SearchGridBaseBinding;
import focus.PendingFocus;
import intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.home.ui.ActionState;
import state.TitleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetTitleAction extends SuspendLambda implements Function2 {
    public final SearchGridBaseBinding binding;
    public final ActionState state;
    public final androidx.leanback.widget.d0_2 row;
    public final FocusModule owner;

    public SetTitleAction(SearchGridBaseBinding SearchGridBaseBinding, ActionState ActionState, androidx.leanback.widget.d0_2 row, FocusModule focusModule, Continuation2 continuation2) {
        super(2, continuation2);
        this.binding = SearchGridBaseBinding;
        this.state = ActionState;
        this.row = row;
        this.owner = focusModule;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The state must be a TitleState; any other ActionState throws ClassCastException here,
        // before the title changes.
        this.binding.titleView.setText(((TitleState) this.state).info.text);
        FocusModule focusModule = this.owner;
        PendingFocus pendingFocus = focusModule.pendingFocus;
        this.row.m(pendingFocus);
        // loadState is reset last, only after the row has received pendingFocus.
        focusModule.loadState.reset();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SetTitleAction(this.binding, this.state, this.row, this.owner, continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SetTitleAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
