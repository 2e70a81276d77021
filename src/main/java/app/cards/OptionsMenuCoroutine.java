package app.cards;

import android.view.View;

import com.zalsavia.ipflix.R;

import app.actionsheet.ActionHolder;
import app.actionsheet.ActionItem;
import app.collections.ArrayUtils;
import app.intrinsics.CoroutineSingletons;
import app.lambda.SuspendLambda;
import app.movie.Checks;
import app.movie.Playback;
import app.runtime.Continuation2;
import app.state.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutine.DetailsRepository;

public final class OptionsMenuCoroutine extends SuspendLambda implements Function2{
    public final View anchorView;
    public final app.movie.Episode show;
    public Object scope;
    
    public OptionsMenuCoroutine(app.movie.Episode show, View anchorView, Continuation2 continuation) {
        super(2, continuation);
        this.show = show;
        this.anchorView = anchorView;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure($result);
        ActionHolder holder = (ActionHolder) this.scope;
        MutableState mutableState = holder.actionItems;
        ActionItem[] actionItemArr = new ActionItem[3];
        View view = this.anchorView;
        app.movie.Episode episode = this.show;
        actionItemArr[0] = new ActionItem(new Integer(R.drawable.ic_episodes), null, holder.getString(R.string.open_in_other_app), null, new DetailsRepository(view, episode, holder, 9));
        
        // History actions only apply to episodes that have playback progress.
        ActionItem item1 = null;
        Playback playback = episode.playback;
        actionItemArr[1] = playback != null ? new ActionItem(new Integer(R.drawable.ic_delete_outlined), null, holder.getString(R.string.remove_from_history), null, new TextAction(view, episode, 0)) : null;
        
        if (playback != null) {
            item1 = new ActionItem(new Integer(R.drawable.ic_refresh), null, holder.getString(R.string.restart), null, new TextAction(view, episode, 1));
        }
        actionItemArr[2] = item1;
        mutableState.setValue(ArrayUtils.listOfNotNull(actionItemArr));
        
        return Unit.INSTANCE;
    }
    
    @Override
    public final Continuation2 create(Object scope, Continuation2 continuation) {
        OptionsMenuCoroutine optionsMenuCoroutine = new OptionsMenuCoroutine(this.show, this.anchorView, continuation);
        optionsMenuCoroutine.scope = scope;
        return optionsMenuCoroutine;
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OptionsMenuCoroutine) create((ActionHolder) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
