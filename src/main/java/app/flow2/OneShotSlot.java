/*
 * Slot whose state is null while free and the shared empty marker while taken. acquire takes it
 * only from the null state, and release clears it so a later acquire can succeed.
 */
package app.flow2;

import app.movie.Checks;
import coroutines.Continuation2;
import coroutines.FlowUtils;
import shared.AbstractSlot;
import shared.SlotOwner;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Slot whose state holds a marker while acquired and is cleared on release.
 */
public final class OneShotSlot extends AbstractSlot {
    private volatile Object _state;

    public static final AtomicReferenceFieldUpdater STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(OneShotSlot.class, Object.class, "_state");

    @Override
    public final boolean acquire(SlotOwner owner) {
        // A second acquire before release sees the marker and returns false.
        if (STATE_UPDATER.get(this) != null) return false;
        STATE_UPDATER.set(this, FlowUtils.EMPTY_MARKER);
        return true;
    }

    @Override
    public final Continuation2[] release(SlotOwner owner) {
        STATE_UPDATER.set(this, null);
        // No continuations wait on this slot, so release always hands back an empty array.
        return Checks.EMPTY_CONTINUATIONS;
    }
}
