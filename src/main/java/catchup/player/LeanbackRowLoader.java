/*
 * A suspend block that pushes a captured list of items into the fragment's rows adapter, together
 * with the shared ViewHelpers.bufferPool spec.
 */
package catchup.player;

import app.calralio.ItemSpec;
import app.movie.Checks;
import app.ui.ViewHelpers;
import cf.Continuation;
import ef.SuspendLambda;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import yh.CoroutineScope;

public final class LeanbackRowLoader extends SuspendLambda implements Function2 {

    /**
     * Stored as passed in and handed to the adapter's e method when the block runs.
     */
    public final List $items;
    public final CatchupPlayerFragment this$0;

    public LeanbackRowLoader(CatchupPlayerFragment fragment, List items, Continuation completion) {
        super(2, completion);

        this.this$0 = fragment;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LeanbackRowLoader) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        // Reads the rowsAdapter field of the fragment on each run, so whatever adapter is current
        // at run time receives the items.
        androidx.leanback.widget.b_2 adapter = this.this$0.rowsAdapter;
        ItemSpec spec = ViewHelpers.bufferPool;
        adapter.e(this.$items, spec);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The new instance reuses the same list reference.
        return new LeanbackRowLoader(this.this$0, this.$items, $completion);
    }
}
