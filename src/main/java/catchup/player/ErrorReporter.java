/*
 * A suspend block that receives an error and hands it, with the fragment, to an ErrorStateFactory
 * built with index 0, which is then passed to ViewHelpers.postResult.
 */
package catchup.player;

import app.movie.Checks;
import app.ui.ViewHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value given to create; invokeSuspend casts it to Throwable, so any other type
     * fails there with ClassCastException.
     */
    public Object error;

    public final CatchupPlayerFragment this$0;

    public ErrorReporter(CatchupPlayerFragment fragment, Continuation completion) {
        super(2, completion);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        Throwable error = (Throwable) this.error;
        ViewHelpers.postResult(new ErrorStateFactory(this.this$0, error, 0));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ErrorReporter reporter = new ErrorReporter(this.this$0, $completion);
        reporter.error = value;
        return reporter;
    }

    /**
     * The error argument is cast to Throwable before create stores it, and the new instance then
     * runs at once.
     */
    @Override
    public final Object invoke(Object error, Object $completion) {
        return ((ErrorReporter) this.create((Throwable) error, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }
}
