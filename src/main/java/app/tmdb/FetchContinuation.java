/*
 * Resumable state for ActorRepository.loadActorProfile: a resume stores the incoming value, flags
 * label, and calls loadActorProfile again with id 0 and this object.
 */
package app.tmdb;

import app.data.Actor;

public final class FetchContinuation extends ef.c_2 {

    public Object L$0;
    public Actor L$1;
    public long J$0;
    public Object result;
    public int label;
    public final ActorRepository this$0;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object loadActorProfile = this.this$0.loadActorProfile(0L, this);
        // A COROUTINE_SUSPENDED result is passed up unwrapped; any other result is wrapped in
        // ye.l_2.
        if (loadActorProfile == df.a_2.COROUTINE_SUSPENDED) {
            return loadActorProfile;
        }
        return new ye.l_2(loadActorProfile);
    }

    public FetchContinuation(ActorRepository actorRepository, cf.d_2 continuation2) {
        super(continuation2);
        this.this$0 = actorRepository;
    }

}
