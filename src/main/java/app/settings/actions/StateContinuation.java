/*
 * Continuation frame for CategoryFilterPage.loadCategories: invokeSuspend stores the result, sets
 * the top bit of state and calls loadCategories again, passing this frame.
 */
package app.settings.actions;

import app.continuation.ContinuationImpl;
import app.coroutines.Continuation2;
import app.state.MutableState;

public final class StateContinuation extends ContinuationImpl {
    public MutableState tracker;
    public int state;
    public final CategoryFilterPage page;
    public Object result;

    public StateContinuation(CategoryFilterPage categoryFilterPage, Continuation2 continuation2) {
        super(continuation2);
        this.page = categoryFilterPage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with 0x80000000 sets only the sign bit of state and leaves its lower 31 bits
        // unchanged.
        this.state |= 0x80000000;
        return CategoryFilterPage.loadCategories(this.page, this);
    }
}
