/*
 * Holds the suspended state of LiveTvFragment2.onLoad. Each resume stores the value, flags the
 * resume and calls onLoad again with this object.
 */
package app.flow;

import app.screen.ScreenSize;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelLoadContinuation extends ContinuationImpl {
    public LiveTvFragment2 model;
    public final LiveTvFragment2 owner;
    /**
     * model, scope and request are slots kept across suspension; invokeSuspend does not touch
     * them.
     */
    public CoroutineScope scope;
    public ScreenSize request;
    public Object result;
    public int flags;

    public ViewModelLoadContinuation(LiveTvFragment2 liveTvFragment2, Continuation continuation2) {
        super(continuation2);
        this.owner = liveTvFragment2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        // onLoad's return value, the suspension marker included, is passed back as is, with no
        // wrapping.
        return this.owner.onLoad(null, this);
    }
}
