/*
 * Resumable state for ActorRepository.searchActors: a resume stores the incoming value, flags
 * label's sign bit, and calls searchActors with a null first argument and this object.
 */
package app.tmdb;

import java.io.Serializable;

public final class LoadContinuation extends ef.c_2 {

    public Object result;
    public int label;
    public final ActorRepository this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable searchActors = this.this$0.searchActors(null, this);
        // A COROUTINE_SUSPENDED result is returned as is; any other result is wrapped in ye.l_2
        // before returning.
        if (searchActors == df.a_2.COROUTINE_SUSPENDED) {
            return searchActors;
        }
        return new ye.l_2(searchActors);
    }

    public LoadContinuation(ActorRepository actorRepository, cf.d_2 continuation2) {
        super(continuation2);
        this.this$0 = actorRepository;
    }

}
