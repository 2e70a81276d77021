/*
 * Acts on a captured result for a source settings page, as a two-argument suspend lambda. When the
 * result is not a ye.k_2 it calls U() on the page's o(); otherwise it posts an ActionTask built
 * from 17, the page and the result through ViewHelpers.postResult.
 */
package app.settings.actions;

import app.task.ActionTask;
import app.ui.ViewHelpers;
import fr.selleren.atv.scenes.settings.EpgSourcePage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EpgSourceResultHandler extends SuspendLambda implements Function2 {
    /**
     * Captured at construction and copied by create into each new instance; the CoroutineScope
     * argument of invoke plays no part.
     */
    public final Object $result;
    public final EpgSourcePage this$0;

    public EpgSourceResultHandler(Object obj, EpgSourcePage epgSourcePage, Continuation continuation) {
        super(2, continuation);
        this.$result = obj;
        this.this$0 = epgSourcePage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EpgSourceResultHandler(this.$result, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EpgSourceResultHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ic.z_2.i0(obj);
        // The branch is chosen only by the runtime class of the captured result, not by its
        // contents.
        if (!(this.$result instanceof ye.k_2)) {
            this.this$0.o().U();
        } else {
            // The page and the unchanged result go into the task together, with 17 passed as
            // given.
            ViewHelpers.postResult(new ActionTask(17, this.this$0, this.$result));
        }
        return Unit.INSTANCE;
    }
}
