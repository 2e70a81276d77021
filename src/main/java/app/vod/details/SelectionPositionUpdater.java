/*
 * Coroutine body that moves the rows fragment's left grid to a given position, but only while the
 * right grid holds focus. invoke copies the block via create and runs it once; nothing suspends
 * and the result is Unit.
 */
package app.vod.details;

import android.view.View;

import androidx.leanback.widget.i_2;
import app.movie.Checks;
import app.ui.binding.DualVerticalGridBinding;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scopes.CoroutineScope;
import suspension.SuspendLambda;

public final class SelectionPositionUpdater extends SuspendLambda implements Function2 {
    public final int position;

    public final VodRowsFragment owner;

    @Override
    public Object invoke(Object item, Object onDataUpdated) {
        return ((SelectionPositionUpdater) create(((CoroutineScope) item), ((Continuation) onDataUpdated))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object newColor) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(newColor);
        DualVerticalGridBinding grids = (DualVerticalGridBinding) owner.binding;
        i_2 leftGrid = null;
        // x stays false when the binding or the right grid is missing, or when the right grid
        // lacks focus, and the left grid is then left alone. For example, if focus is already on
        // the left grid, its selection is not changed while the user is on it.
        boolean x = false;
        if (grids != null) {
            View rightGrid = grids.rightGrid;
            if (rightGrid != null && rightGrid.hasFocus()) {
                x = true;
            }
        }
        if (x) {
            // The binding is read again before use, and a null binding or left grid skips the
            // update.
            DualVerticalGridBinding grids3 = (DualVerticalGridBinding) owner.binding;
            if (grids3 != null) {
                leftGrid = grids3.leftGrid;
            }
            if (leftGrid != null) {
                leftGrid.setSelectedPosition(position);
            }
        }
        return Unit.INSTANCE;
    }

    public SelectionPositionUpdater(VodRowsFragment rowsFragment, int i, Continuation continuation) {
        super(2, continuation);
        owner = rowsFragment;
        position = i;
    }

    @Override
    public Continuation create(Object ignored, Continuation continuation) {
        return new SelectionPositionUpdater(owner, position, continuation);
    }
}
