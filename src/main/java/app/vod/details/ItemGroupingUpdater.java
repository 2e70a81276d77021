/*
 * Coroutine body that refreshes both lists of the rows fragment from an ordered episode list. It
 * groups consecutive episodes of the same season into SeasonCard entries, each holding the season
 * number and the inclusive index range it covers. The cards go to episodesRowAdapter and the raw
 * episodes go to optionsRowAdapter. While the fragment is not yet initialized, it also posts a
 * MainThreadAction to the left grid carrying the index of the current episode.
 */
package app.vod.details;

import fr.selleren.atv.ui.views.VerticalGrid;

import androidx.leanback.widget.b_2;
import app.cards.SeasonCard;
import app.movie.Checks;
import app.movie.Episode;
import app.ui.ViewHelpers;
import app.ui.binding.DualVerticalGridBinding;
import app.util.Lists;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ranges.IntRange;
import scopes.CoroutineScope;
import suspension.SuspendLambda;

public final class ItemGroupingUpdater extends SuspendLambda implements Function2 {
    public final List items;

    public final VodRowsFragment owner;

    @Override
    public Object invoke(Object item, Object onDataUpdated) {
        return ((ItemGroupingUpdater) create(((CoroutineScope) item), ((Continuation) onDataUpdated))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object newColor) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(newColor);
        ArrayList cards = new ArrayList();
        List itemsList = items;
        int startIndex = 0;
        int i = 0;
        int size2 = itemsList.size();
        // one card per run of consecutive episodes sharing a season
        while (i < size2) {
            // Example: seasons [1, 1, 2] give card (1, 0..1) when index 1 sees season 2 next, and
            // startIndex moves to 2. Card (2, 2..2) follows at the last index. An empty list
            // yields no cards. A season that reappears after a different one gets a second card.
            Episode item2 = (Episode) itemsList.get(i);
            // The last element always closes the open run, since there is no next episode to
            // compare it with.
            if (i == itemsList.size() - 1) {
                Integer value = new Integer(item2.season);
                IntRange range = new IntRange(startIndex, i);
                SeasonCard card = new SeasonCard(value, range);
                cards.add(card);
            } else {
                int i3 = i + 1;
                Episode nextItem = (Episode) itemsList.get(i3);
                if (item2.season != nextItem.season) {
                    Integer season2 = new Integer(item2.season);
                    IntRange range2 = new IntRange(startIndex, i);
                    SeasonCard card2 = new SeasonCard(season2, range2);
                    cards.add(card2);
                    startIndex = i3;
                }
            }
            i++;
        }
        b_2 cardSpec = owner.episodesRowAdapter;
        cardSpec.e(cards, ViewHelpers.bufferPool);
        b_2 cardSpec2 = owner.optionsRowAdapter;
        cardSpec2.e(itemsList, null);
        // The initial position is applied only while owner.initialized is false, and only if the
        // episode picked by Lists.selectCurrent is found in the list (indexOf >= 0).
        if (!owner.initialized) {
            if (!itemsList.isEmpty()) {
                Object data3 = Lists.selectCurrent(itemsList);
                int indexOf = itemsList.indexOf(data3);
                if (indexOf >= 0) {
                    DualVerticalGridBinding grids = (DualVerticalGridBinding) owner.binding;
                    VerticalGrid grid3 = grids != null ? grids.leftGrid : null;
                    if (grid3 != null) {
                        MainThreadAction mainThreadAction = new MainThreadAction(indexOf, owner);
                        ViewHelpers.postAction(grid3, mainThreadAction);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ItemGroupingUpdater(List list, VodRowsFragment rowsFragment, Continuation continuation) {
        super(2, continuation);
        items = list;
        owner = rowsFragment;
    }

    @Override
    public Continuation create(Object ignored, Continuation continuation) {
        return new ItemGroupingUpdater(items, owner, continuation);
    }
}
