/*
 * Dims a grid page and installs a handler for its unhandled keys while a flag is set, or restores
 * both when the flag is cleared. Run as a two-argument suspend lambda, it reads the host's binding
 * each time and leaves quietly if there is none.
 */
package app.settings.actions;

import app.movie.Checks;
import app.ui.binding.VerticalGridBindingBase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DimUnhandledKeysJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseGridPage $host;
    /**
     * True dims the grid and installs the key handler; false undoes both.
     */
    public final boolean $value;

    public DimUnhandledKeysJob(BaseGridPage baseGridPage, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$host = baseGridPage;
        this.$value = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DimUnhandledKeysJob(this.$host, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DimUnhandledKeysJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        VerticalGridBindingBase binding = (VerticalGridBindingBase) this.$host.getBinding();
        // With a null binding nothing is touched and the job still completes normally.
        if (binding == null) {
            return Unit.INSTANCE;
        }
        // Example: true animates the grid's alpha to 0.5, false back to 1.0; the animation starts
        // from whatever alpha the grid has at that moment.
        binding.gridView.animate().alpha(this.$value ? 0.5f : 1.0f).start();
        // Null removes any handler installed by an earlier true run, so unhandled keys go back to
        // the grid's default behaviour.
        binding.gridView.setOnUnhandledKeyListener(this.$value ? new UnhandledKeyHandler(23) : null);
        return Unit.INSTANCE;
    }
}
