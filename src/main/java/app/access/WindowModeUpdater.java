/*
 * Suspend lambda that sets the preferred display mode of the controller's activity window and, for
 * an explicit request, may show a toast about the switch. It resolves the mode, reads the
 * show-notification setting for the current playback type from the app configuration, then writes
 * the mode id into the window attributes. It never suspends.
 */
package app.access;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import app.prefs.AppConfig;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.overlay.ToastsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.movie.Checks;

/**
 * @param mode A requested display mode, or null to use the current one.
 * @param controller The playback controller.
 * @param continuation continuation.
 */
public final class WindowModeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DisplayMode mode;
    public final SessionState controller;

    public WindowModeUpdater(DisplayMode mode, SessionState controller, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WindowModeUpdater(this.mode, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((WindowModeUpdater) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(object);
        final DisplayMode internalDisplayMode = this.mode;

        // A requested mode is matched by id among the known modes; otherwise the current mode is used.
        DisplayMode newMode;
        if (internalDisplayMode != null) {
            newMode = null;
            Iterator iterator = this.controller.getDisplayModes().iterator();
            while (iterator.hasNext()) {
                DisplayMode candidate = (DisplayMode) iterator.next();
                // Matching uses the id alone, so the size and rate of the request are ignored; if
                // nothing matches, newMode stays null.
                if (candidate.modeId == internalDisplayMode.modeId) {
                    newMode = candidate;
                    break;
                }
            }
        } else {
            // Without a request, the controller's current mode is applied again.
            newMode = this.controller.currentMode();
        }

        PlaybackType playbackType = this.controller.getPlaybackType();
        // A null playback type gives -1; otherwise the table yields 1 for Vod, 2 for Live, 3 for
        // Other, or 0 for an unlisted type.
        int branch = playbackType == null ? -1 : PlaybackKindOrdinals.$SwitchMap$playback$PlaybackType[playbackType.ordinal()];
        final boolean noticeEnabled;
        if (branch == -1) {
            noticeEnabled = false;
        } else if (branch == 1) {
            noticeEnabled = ((AppConfig) this.controller.getConfig()).getVodPlayer().getShowNotification();
        } else if (branch == 2) {
            noticeEnabled = ((AppConfig) this.controller.getConfig()).getLivePlayer().getShowNotification();
        } else if (branch == 3) {
            noticeEnabled = false;
        } else {
            // Index 0, a playback type outside the table, ends here.
            throw new NoWhenBranchMatchedException();
        }

        // Applying the current mode again is always silent; the toast can carry a null mode when
        // the requested id matched nothing.
        if (internalDisplayMode != null && noticeEnabled) {
            ToastsKt.showToast(new ModeSwitchAction(newMode));
        }

        Activity activity = this.controller.activity;
        // With no activity or no window the mode is not applied, although the toast above may
        // already be showing.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();

                // 0 stays when no mode resolved, and Android reads a preferredDisplayModeId of 0
                // as no preference, which leaves the choice to the system.
                int modeId = 0;

                if (newMode != null) {
                    modeId = newMode.modeId;
                }
                layoutParams.preferredDisplayModeId = modeId;

                // Writing the params back through setAttributes is what makes the window act on
                // the new preferred mode.
                window.setAttributes((WindowManager.LayoutParams)layoutParams);
            }
        }

        return Unit.INSTANCE;
    }
}
