/*
 * Four-argument suspend function that packs a ChannelSource and two Epg values into one
 * CombinedState; the fourth argument is the continuation. Each invoke fills a new instance, so
 * concurrent calls never share stored arguments. invokeSuspend returns the tuple without
 * suspending.
 */
package app.livetv3;

import app.movie.Checks;

import app.movie.Epg;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import app.livetv.ChannelSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import tuples.CombinedState;

public final class CombineStatesContinuation extends SuspendLambda implements Function4 {
    public ChannelSource first;
    public Epg second;
    public Epg third;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Continuation2 continuation = (Continuation2) obj4;
        CombineStatesContinuation combineStatesContinuation = new CombineStatesContinuation(continuation);
        combineStatesContinuation.first = (ChannelSource) obj;
        combineStatesContinuation.second = (Epg) obj2;
        combineStatesContinuation.third = (Epg) obj3;
        // The tuple keeps the argument order: first, second, third.
        return combineStatesContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        return new CombinedState(this.first, this.second, this.third);
    }

    public CombineStatesContinuation(Continuation2 continuation) {
        super(4, continuation);
    }
}
