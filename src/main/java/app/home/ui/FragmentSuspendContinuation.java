/*
 * Continuation frame for RootLiveTvScene.onLoad. On resume it stores the result, sets the label's
 * high bit and calls onLoad again. It passes itself, so the call continues from this frame instead
 * of starting fresh.
 */
package app.home.ui;

import continuation.Continuation2;
import coroutines.ContinuationImpl;
import scope.CoroutineScope;

public final class FragmentSuspendContinuation extends ContinuationImpl {
    /**
     * Not assigned anywhere in this class.
     */
    public RootLiveTvScene fragment;
    public final RootLiveTvScene fragmentHost;
    public int label;
    public CoroutineScope scope;
    public Object result;

    public FragmentSuspendContinuation(RootLiveTvScene rootLiveTvScene, Continuation2 continuation) {
        super(continuation);
        this.fragmentHost = rootLiveTvScene;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.fragmentHost.onLoad(null, this);
    }
}
