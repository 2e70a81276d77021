/*
 * Resumable state for ActorRepository.loadCredits: a resume stores the incoming value, flags
 * label, and calls loadCredits with 0, false and this object.
 */
package app.tmdb;

import java.io.Serializable;

public final class ProbeContinuation extends ef.c_2 {

    public boolean unlimitedMode;
    public Object result;
    public int label;
    public final ActorRepository this$0;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Serializable loadCredits = this.this$0.loadCredits(0L, false, this);
        // Only a COROUTINE_SUSPENDED result goes back unwrapped; every other result is wrapped in
        // ye.l_2.
        if (loadCredits == df.a_2.COROUTINE_SUSPENDED) {
            return loadCredits;
        }
        return new ye.l_2(loadCredits);
    }

    public ProbeContinuation(ActorRepository actorRepository, cf.d_2 continuation2) {
        super(continuation2);
        this.this$0 = actorRepository;
    }

}
