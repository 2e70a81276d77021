/*
 * Binds one action row. Running it sets the card's click listener, fills the title from the row's
 * state and shows a check icon only when that state equals checkedState. create copies the
 * captured binding, states and handler into a fresh instance, and invoke runs that copy straight
 * through, so the row is bound without suspending.
 */
package app.home.ui;

import auth.callbacks.MultiClickListener;
import app.ui.binding.CaptionCardBinding;
import checks.Checks;
import com.zalsavia.ipflix.R;
import continuation.Continuation2;
import coroutines.SuspendLambda;
import scope.CoroutineScope;
import suspension.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionRowBinder extends SuspendLambda implements Function2 {
    public final CaptionCardBinding binding;
    public final ActionState state;
    public final ActionState checkedState;
    public final ActionHandler clickHandler;

    public ActionRowBinder(CaptionCardBinding captionCardBinding, ActionState actionState, ActionState actionState2, ActionHandler actionHandler, Continuation2 continuation) {
        super(2, continuation);
        this.binding = captionCardBinding;
        this.state = actionState;
        this.checkedState = actionState2;
        this.clickHandler = actionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.ensureSuccess(obj);
        CaptionCardBinding a1 = this.binding;
        ActionState b1 = this.state;
        // The listener is given the handler and this row's own state, so each row reports its own
        // action when clicked.
        a1.cardView.setOnClickListener(new MultiClickListener(7, this.clickHandler, b1));
        String str;
        // A TextAction shows its item's title and the default action shows the home string
        // resource. Any other ActionState type throws, so a new state type must be added here
        // before it can be bound.
        if (b1 instanceof TextAction) {
            str = ((TextAction) b1).item.title;
        } else if (Checks.areEqual(b1, DefaultAction.INSTANCE)) {
            str = a1.cardView.getContext().getString(R.string.home);
        } else {
            throw new androidx.fragment.app.x_2((Object) null);
        }
        a1.titleView.setText(str);
        // Resource id 0 clears the icon, so only the row whose state matches checkedState through
        // Checks.areEqual shows the check mark.
        a1.iconView.setImageResource(Checks.areEqual(b1, this.checkedState) ? R.drawable.ic_check : 0);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ActionRowBinder(this.binding, this.state, this.checkedState, this.clickHandler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActionRowBinder) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
