/*
 * Resume state for AuthRepository.load, which is re-entered with two null arguments and this
 * object each time the continuation resumes.
 */
package app.access;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository owner;

    public LoadContinuation(AuthRepository authRepository, Continuation completion) {
        super(completion);
        this.owner = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object load = this.owner.load(null, null, (Continuation) this);
        // The suspension marker stays unwrapped; any completed value is wrapped in a new Result.
        return load == CoroutineSingletons.COROUTINE_SUSPENDED ? load :  new Result(load);
    }
}
