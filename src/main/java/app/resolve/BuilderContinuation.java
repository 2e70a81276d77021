/*
 * Suspension state for ChannelUrlBuilder.fetch. The three StringBuilders, the account, the source
 * and the two ModelBuilders keep fetch's locals while it waits, and invokeSuspend re-enters fetch
 * with them.
 */
package app.resolve;

import app.movie.MovieSource;
import app.movie.ProviderAccount;
import continuations.ContinuationImpl;
import core.ResultWrapper;
import intrinsics.CoroutineSingletons;
import models.ModelBuilder;
import runtime.Continuation2;

public final class BuilderContinuation extends ContinuationImpl {
    public StringBuilder buffer;
    public StringBuilder key;
    public StringBuilder value;
    public int label;
    public ProviderAccount cursor;
    public MovieSource builder;
    public ModelBuilder nameBuffer;
    public ModelBuilder valueBuffer;
    public Object result;
    public final ChannelUrlBuilder owner;

    public BuilderContinuation(ChannelUrlBuilder owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetched = owner.fetch(null, this);
        // COROUTINE_SUSPENDED is returned as is, while a completed value is boxed in ResultWrapper
        // before it reaches the caller.
        return fetched == CoroutineSingletons.COROUTINE_SUSPENDED ? fetched : new ResultWrapper(fetched);
    }
}
