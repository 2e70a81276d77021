/*
 * Resume state for AuthRepository.refresh, which is called again with null and this object
 * whenever the continuation resumes.
 */
package app.access;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class RefreshContinuation extends ContinuationImpl {

    public AuthRepository savedRepo;
    public Object result;
    public int label;
    public final AuthRepository owner;

    public RefreshContinuation(AuthRepository repo, Continuation completion) {
        super(completion);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit set just above leaves the low bits of label untouched; any completed value
        // comes back boxed in a Result.
        Object refresh = this.owner.refresh(null, this);
        return refresh == CoroutineSingletons.COROUTINE_SUSPENDED ? refresh :  new Result(refresh);
    }
}
