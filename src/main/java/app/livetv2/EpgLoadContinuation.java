/*
 * Keeps the suspended state of LiveTvFragment2.onLoad so the method can be re-entered after each
 * suspension point.
 */
package app.livetv2;

import async.CoroutineScope;
import continuation.ContinuationImpl;
import runtime.Continuation2;

public final class EpgLoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public LiveTvFragment2 cachedLoader;
    public final LiveTvFragment2 loader;
    public CoroutineScope session;

    public EpgLoadContinuation(LiveTvFragment2 loader, Continuation2 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override // continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a resumed call, and onLoad is then entered again
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return loader.onLoad(null, this);
    }
}
