/*
 * Resumes MyAccountPage.onLoad after a suspension: invokeSuspend stores the delivered value, flags
 * state and calls onLoad again with this object as its continuation.
 */
package app.settings.actions;

import continuations.Continuation2;
import coroutines.ContinuationImpl;
import fr.selleren.atv.scenes.settings.MyAccountPage;
import scopes.CoroutineScope;

public final class MyAccountStateMachine extends ContinuationImpl {
    public MyAccountPage pageRef;
    public CoroutineScope scope;
    public Object result;
    public int state;
    public final MyAccountPage page;

    /**
     * The superclass keeps completion, and page is the fixed target that invokeSuspend re-enters.
     */
    public MyAccountStateMachine(MyAccountPage page, Continuation2 completion) {
        super(completion);
        this.page = page;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object result) {
        // Saved before re-entry so the value from the suspended call is available when onLoad
        // resumes.
        this.result = result;
        // the sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.page.onLoad(null, this);
    }
}
