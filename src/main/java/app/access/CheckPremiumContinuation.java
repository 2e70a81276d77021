/*
 * Resume state for PremiumChecker.checkPremium, which is called again with this object each time
 * the continuation resumes.
 */
package app.access;

import continuations.ContinuationImpl;
import core.Result;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class CheckPremiumContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PremiumChecker owner;

    public CheckPremiumContinuation(PremiumChecker premiumChecker, Continuation completion) {
        super(completion);
        this.owner = premiumChecker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001 and
        // the low bits survive.
        this.label |= Integer.MIN_VALUE;
        Object checkPremium = this.owner.checkPremium( this);
        return checkPremium == CoroutineSingletons.COROUTINE_SUSPENDED ? checkPremium :  new Result(checkPremium);
    }
}
