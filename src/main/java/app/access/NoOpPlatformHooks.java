/*
 * Do-nothing PlatformHooks shared through the INSTANCE singleton: it reports no supported modes,
 * prepare returns Unit at once without suspending, and release, selectRate and onResume have no
 * effect.
 */
package app.access;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.movie.Checks;

public final class NoOpPlatformHooks implements PlatformHooks {
    public static final NoOpPlatformHooks INSTANCE = new NoOpPlatformHooks();

    @Override
    public final List getSupportedModes() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final void onActivityReady(Object activity) {
        // Apart from the non-null check on activity, nothing happens.
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final Object prepare(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final void release() {
        return;
    }

    @Override
    public final void selectRate(PlaybackType playbackType, float rate) {
        return;
    }
    
    @Override
    public final void onResume() {}
}
