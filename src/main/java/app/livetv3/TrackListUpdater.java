package app.livetv3;

import java.util.List;

import menu.ActionHolder;

import app.movie.Checks;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackListUpdater extends SuspendLambda implements Function2 {
    public Object holder;
    public final List tracks;

    public TrackListUpdater(List list, Continuation2 continuation) {
        super(2, continuation);
        this.tracks = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TrackListUpdater) create((ActionHolder) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        TrackListUpdater updater = new TrackListUpdater(this.tracks, continuation);
        updater.holder = obj;
        return updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        ((ActionHolder) this.holder).listItems.submit(this.tracks);
        return Unit.INSTANCE;
    }
}
