/*
 * Holds the suspended state of the fragment's loadData call (label, result, scope and fragment)
 * and resumes that call when invoked.
 */
package catchup.player;

import cf.Continuation;
import ef.ContinuationImpl;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;
import yh.CoroutineScope;

public final class FragmentCollector extends ContinuationImpl {
    public CatchupPlayerFragment fragment;
    public int label;
    public Object result;
    public CoroutineScope scope;
    public final CatchupPlayerFragment owner;

    public FragmentCollector(CatchupPlayerFragment owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Calls loadData again with this same object as the continuation, so the stored label and
        // result are available to it; the first argument is null on this path.
        return this.owner.loadData(null, this);
    }
}
