/*
 * Coroutine block that sets the overlay's subtitles button to the enabled or disabled captions
 * icon, chosen by the flag captured at construction. invoke builds a fresh copy through create and
 * runs it at once. invokeSuspend has no suspension point and finishes in one call.
 */
package app.livetv3;

import com.zalsavia.ipflix.R;

import com.google.android.material.button.MaterialButton;

import app.movie.Checks;

import app.ui.binding.PlayerOverlayBaseBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CaptionIconUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public CaptionIconUpdater(LiveTvSceneFragment liveTvSceneFragment, boolean z, Continuation continuation) {
        super(2, continuation);
        this.fragment = liveTvSceneFragment;
        this.captionsEnabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument goes to create but is not kept, since the block needs only the
        // captured fragment and flag.
        return ((CaptionIconUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LiveTvSceneFragment liveTvSceneFragment = this.fragment;
        boolean z = this.captionsEnabled;

        return new CaptionIconUpdater(liveTvSceneFragment, z, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        PlayerOverlayBaseBinding binding = (PlayerOverlayBaseBinding) this.fragment.getBinding();
        // If the fragment has no binding, or the binding has no subtitles button, the icon is left
        // as it is and the block still returns Unit.
        MaterialButton materialButton = binding == null ? null : binding.subtitlesButton;
        if (materialButton != null) {
            materialButton.setIconResource(this.captionsEnabled ? R.drawable.ic_closed_captions : R.drawable.ic_caption_disabled);
        }
        return Unit.INSTANCE;
    }

    public final LiveTvSceneFragment fragment;

    public final boolean captionsEnabled;
}
