/*
 * Continuation frame for FocusModule.loadContent. Its fields give that method slots for the scope,
 * screen, state flow, config, view model and result across suspension points, and on resume it
 * calls loadContent again with a null argument and this frame.
 */
package app.scene;

import coroutine.Continuation2;
import coroutineimpl.ContinuationImpl;
import coroutinescope.CoroutineScope;
import flows.Flow;
import flows.MutableState;
import fr.selleren.atv.scenes.vod.VodViewModel;

public final class RootSuspendState extends ContinuationImpl {
    public final FocusModule host;
    /**
     * host is fixed at construction, while the other fields are public and mutable so that
     * loadContent can fill them.
     */
    public MutableState config;
    public Object result;
    public CoroutineScope scope;
    public FocusModule screen;
    public Flow state;
    public int labelBits;
    public VodViewModel viewModel;

    public RootSuspendState(FocusModule focusModule, Continuation2 continuation2) {
        super(continuation2);
        this.host = focusModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the state machine as resumed before re-entering it
        this.labelBits |= Integer.MIN_VALUE;
        return FocusModule.loadContent(this.host, null, this);
    }
}
