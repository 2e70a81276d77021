/*
 * Suspend lambda that smoothly selects a stored position in the right grid of a PlayerController's
 * dual vertical grid binding. It reads the controller's binding field, cast to
 * DualVerticalGridBinding, once for the focus test and again for the move. It does nothing when
 * the binding or a grid is null. invoke runs a fresh copy from create with the same controller and
 * position.
 */
package app.vod.details;

import android.view.View;

import androidx.leanback.widget.i_2;
import app.movie.Checks;
import app.ui.binding.DualVerticalGridBinding;
import continuations.SuspendLambda;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scopes.CoroutineScope;

public final class FocusScroller extends SuspendLambda implements Function2 {

    public final PlayerController owner;
    /**
     * Handed unchanged to setSelectedPositionSmooth; no range check is made here.
     */
    public final int position;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FocusScroller) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FocusScroller(PlayerController playerController, int i, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = playerController;
        this.position = i;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new FocusScroller(this.owner, this.position, continuation2);
    }

    // Moves the right grid's selection only while the left grid holds focus.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Stays false when the binding or left grid is missing, which also skips the move.
        boolean z = false;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        DualVerticalGridBinding dualVerticalGridBinding = (DualVerticalGridBinding) this.owner.binding;
        if (dualVerticalGridBinding != null) {
            View view = dualVerticalGridBinding.leftGrid;
            if (view != null && view.hasFocus()) {
                z = true;
            }
        }
        if (z) {
            DualVerticalGridBinding dualVerticalGridBinding2 = (DualVerticalGridBinding) this.owner.binding;
            if (dualVerticalGridBinding2 != null) {
                i_2 rightGrid = dualVerticalGridBinding2.rightGrid;
                if (rightGrid != null) {
                    rightGrid.setSelectedPositionSmooth(this.position);
                }
            }
        }
        // Returns Unit whether or not the grid moved.
        return Unit.INSTANCE;
    }
}
