/*
 * Suspend block run with an ActionHolder as its receiver, which publishes a prepared track list
 * into the holder's items. create stores the receiver in holder on a new instance that shares the
 * same list. invokeSuspend sets the value without suspending.
 */
package app.livetv3;

import java.util.List;

import app.reorder.ActionHolder;

import app.movie.Checks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Typed Object and cast back to ActionHolder in invokeSuspend; it stays null until create
     * fills it.
     */
    public Object holder;
    public final List tracks;

    public TrackListUpdater(List list, Continuation continuation) {
        super(2, continuation);
        this.tracks = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TrackListUpdater) create((ActionHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TrackListUpdater updater = new TrackListUpdater(this.tracks, continuation);
        updater.holder = obj;
        return updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // tracks is handed to setValue as the same reference. holder must have been set by create
        // first, or getItems is called on null and throws a NullPointerException.
        Checks.throwOnFailure(obj);
        ((ActionHolder) this.holder).getItems().setValue(this.tracks);
        return Unit.INSTANCE;
    }
}
