/*
 * A suspend block that replaces the items of the fragment's track selector adapter with a captured
 * list when it runs.
 */
package catchup.player;

import app.movie.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final CatchupPlayerFragment this$0;

    public ListLoader(CatchupPlayerFragment fragment, List items, Continuation completion) {
        super(2, completion);

        this.this$0 = fragment;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListLoader) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        // Looks up the adapter through getTrackSelectorAdapter at run time, not at construction,
        // and passes null as the second argument of setItems.
        this.this$0.getTrackSelectorAdapter().setItems(this.items, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The new instance shares the same list object, so changes made to that list before the
        // block runs show up in what gets set.
        return new ListLoader(this.this$0, this.items, $completion);
    }
}
