/*
 * Coroutine body that fills an options menu for an episode. Run with an ActionHolder as receiver,
 * it publishes a list of up to three actions into the holder's items state. Open in another app is
 * always present, while remove from history and restart are added only when the episode has
 * playback data. Each action's click runs an OpenVideoCoroutine or a ClickAction built from the
 * episode and the anchor view.
 */
package app.cards;

import android.view.View;

import com.zalsavia.ipflix.R;

import app.reorder.ActionHolder;
import app.reorder.ActionItem;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.movie.Checks;
import app.movie.Playback;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.ViewHelpers;

public final class OptionsMenuCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View anchorView;
    public final app.movie.Episode show;
    /**
     * Receiver handed over by create; invokeSuspend casts it to ActionHolder, so any other type
     * fails there.
     */
    public Object scope;
    
    public OptionsMenuCoroutine(app.movie.Episode show, View anchorView, Continuation continuation) {
        super(2, continuation);
        this.show = show;
        this.anchorView = anchorView;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure($result);
        ActionHolder holder = (ActionHolder) this.scope;
        MutableStateFlow mutableState = holder.getItems();
        ActionItem[] actionItemArr = new ActionItem[3];
        View view = this.anchorView;
        app.movie.Episode episode = this.show;
        // The lambda captures the local episode, view and holder, so the click can launch
        // OpenVideoCoroutine later with the same values.
        actionItemArr[0] = new ActionItem(new Integer(R.drawable.ic_episodes), null, holder.getString(R.string.open_in_other_app), null, () -> ViewHelpers.runScoped(new OpenVideoCoroutine(episode, view, holder)));
        
        // History actions only apply to episodes that have playback progress.
        ActionItem item1 = null;
        Playback playback = episode.playback;
        actionItemArr[1] = playback != null ? new ActionItem(new Integer(R.drawable.ic_delete_outlined), null, holder.getString(R.string.remove_from_history), null, new ClickAction(view, episode, 0)) : null;
        
        if (playback != null) {
            item1 = new ActionItem(new Integer(R.drawable.ic_refresh), null, holder.getString(R.string.restart), null, new ClickAction(view, episode, 1));
        }
        actionItemArr[2] = item1;
        // listOfNotNull drops the empty slots. An episode without playback yields a one-item list,
        // and one with playback yields three items in the fixed order open, remove, restart.
        mutableState.setValue(CollectionsKt.listOfNotNull(actionItemArr));
        
        return Unit.INSTANCE;
    }
    
    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The scope must be stored on the new instance because invokeSuspend reads it as the
        // holder.
        OptionsMenuCoroutine optionsMenuCoroutine = new OptionsMenuCoroutine(this.show, this.anchorView, continuation);
        optionsMenuCoroutine.scope = scope;
        return optionsMenuCoroutine;
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Going through create attaches the receiver before the body runs.
        return ((OptionsMenuCoroutine) create((ActionHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
