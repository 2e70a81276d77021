/*
 * Keeps the suspension state for RootPage.onLoad. When resumed, invokeSuspend stores the value in
 * result, sets the sign bit of state and re-enters onLoad on the captured page with a null first
 * argument and itself as the continuation.
 */
package app.settings.actions;

import continuations.Continuation2;
import coroutines.ContinuationImpl;
import fr.selleren.atv.scenes.settings.RootPage;
import scopes.CoroutineScope;

public final class RootPageStateMachine extends ContinuationImpl {
    public RootPage pageRef;
    public CoroutineScope scope;
    public Object result;
    public int state;
    public final RootPage page;

    public RootPageStateMachine(RootPage page, Continuation2 completion) {
        super(completion);
        this.page = page;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object result) {
        this.result = result;
        // the sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.page.onLoad(null, this);
    }
}
