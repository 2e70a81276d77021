package app.access;

import java.util.List;

import collections.EmptyList;
import coroutines.Continuation;
import kotlin.Unit;
import playback.PlatformHooks;
import playback.PlaybackType;
import app.movie.Checks;

public final class NoOpPlatformHooks implements PlatformHooks {
    public static final NoOpPlatformHooks INSTANCE = new NoOpPlatformHooks();

    @Override
    public final List getAvailableOptions() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final void attach(Object activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final Object awaitReady(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Unit stop() {
        return Unit.INSTANCE;
    }

    @Override
    public final Unit setSpeed(PlaybackType playbackType, float rate) {
        return Unit.INSTANCE;
    }
    
    @Override
    public final void start() {}
}
