/*
 * Coroutine body that publishes the current row selection as the rows fragment's selected
 * SeasonCard. create makes a fresh updater for each call and stores the incoming item in it.
 * invokeSuspend then reads that item's S value and writes it to selectedSeries.
 */
package app.vod.details;

import androidx.leanback.widget.c0_2;
import app.cards.SeasonCard;
import app.movie.Checks;
import coroutines.Continuation;
import flows.MutableState;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import suspension.SuspendLambda;

public final class SelectedItemUpdater extends SuspendLambda implements Function2 {
    public Object item;

    public final VodRowsFragment owner;

    @Override
    public Object invoke(Object item, Object onDataUpdated) {
        return ((SelectedItemUpdater) create(((c0_2) item), ((Continuation) onDataUpdated))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object newColor) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(newColor);
        c0_2 row = (c0_2) item;
        MutableState mState = owner.selectedSeries;
        Object data = row.S;
        // An S that is not a SeasonCard, including null, sets the state to null rather than
        // keeping the previous card.
        mState.setValue(data instanceof SeasonCard ? (SeasonCard) data : null);
        return Unit.INSTANCE;
    }

    public SelectedItemUpdater(VodRowsFragment rowsFragment, Continuation continuation) {
        super(2, continuation);
        owner = rowsFragment;
    }

    @Override
    public Continuation create(Object rawItem, Continuation continuation) {
        SelectedItemUpdater updater = new SelectedItemUpdater(owner, continuation);
        updater.item = rawItem;
        return updater;
    }
}
