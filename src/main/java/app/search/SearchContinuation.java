/*
 * Holds the resumption state for onLoad. On resume it stores the result and calls onLoad again
 * with itself as the continuation.
 */
package app.search;

// Continuation state for SpeechSearchFragment.onLoad.
public final class SearchContinuation extends ef.c_2 {

     public Object result;
     public yh.z_2 flow;
     public SpeechSearchFragment owner;
     public int label;
     public final SpeechSearchFragment self;

     public SearchContinuation(final SpeechSearchFragment speechSearchFragment, final cf.d_2 continuation) {
        super(continuation);
        this.self = speechSearchFragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit is set and the lower bits of label survive; for example, 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return self.onLoad(null, this);
    }
}
