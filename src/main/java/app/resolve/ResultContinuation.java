/*
 * Saved state for ArchiveUrlBuilder.buildUrl across suspensions. The key, builder, value and
 * cursor fields hold its locals, and resuming re-enters buildUrl with this object.
 */
package app.resolve;

import continuations.ContinuationImpl;
import core.ResultWrapper;
import intrinsics.CoroutineSingletons;
import models.ModelBuilder;
import runtime.Continuation2;

import java.io.Serializable;

public final class ResultContinuation extends ContinuationImpl {
    public Object key;
    public Serializable builder;
    public long value;
    public ModelBuilder cursor;
    public Object result;
    public int label;
    public final ArchiveUrlBuilder owner;

    public ResultContinuation(ArchiveUrlBuilder owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object built = owner.buildUrl(null, this);
        // The suspension marker passes through untouched so the caller keeps waiting. Any finished
        // value is wrapped in ResultWrapper.
        return built == CoroutineSingletons.COROUTINE_SUSPENDED ? built : new ResultWrapper(built);
    }
}
