/*
 * Coroutine body that fills LiveTvFragment2's progress-grid binding from one programme guide
 * entry: description, title, elapsed-time progress and image. It contains no suspension point, so
 * one invokeSuspend pass does all the work. A null entry still binds, with fallback text and zero
 * progress.
 */
package app.livetv.pane;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CoroutineScope;

import app.movie.Checks;

import app.movie.Epg;

import app.ui.ViewHelpers;

import app.ui.binding.AbstractProgressGridBinding;

import com.zalsavia.ipflix.R;



import kotlin.ranges.RangesKt;

public final class DetailsBindAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Epg details;
    public final LiveTvFragment2 presenter;

    public DetailsBindAction(LiveTvFragment2 liveTvFragment2, Epg epg, Continuation continuation) {
        super(2, continuation);
        this.presenter = liveTvFragment2;
        this.details = epg;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DetailsBindAction(this.presenter, this.details, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy through create, keeping the same fragment and entry, and
        // then runs its body once.
        return ((DetailsBindAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String title;
        int progress;

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        AbstractProgressGridBinding abstractProgressGridBinding = (AbstractProgressGridBinding) this.presenter.getBinding();
        // Returns without touching any view when the fragment has no binding.
        if (abstractProgressGridBinding == null) {
            return Unit.INSTANCE;
        }
        Epg epg = this.details;
        String description = epg != null ? epg.description : null;
        // The description goes into the title view. A null entry or a null description shows the
        // no_epg_found string instead.
        String descriptionText = description != null ? description : this.presenter.getString(R.string.no_epg_found);
        abstractProgressGridBinding.title.setText(descriptionText);
        if (epg != null) {
            title = epg.title;
        } else {
            title = null;
        }

        abstractProgressGridBinding.subtitle.setText(title);
        if (epg != null) {
            // Percent of the slot already elapsed. For example, begin at minute 0, end at minute
            // 60 and now at minute 15 gives 15*100/60 = 25. The max(1, …) keeps a zero-length slot
            // from dividing by zero.
            int progressFraction = (int) ((System.currentTimeMillis() - epg.begin.toEpochMilliseconds()) * 100 / Math.max(1, epg.end.toEpochMilliseconds() - epg.begin.toEpochMilliseconds()));
            IntRange intRange = new IntRange(0, 100);
            // Clamps the value to 0–100, so a programme not yet begun shows 0 and one already over
            // shows 100.
            progress = RangesKt.coerceIn(progressFraction, intRange);
        } else {
            progress = 0;
        }
        abstractProgressGridBinding.progress.setProgress(progress);
        AppCompatImageView appCompatImageView = abstractProgressGridBinding.icon;
        Checks.checkNotNullExpressionValue(appCompatImageView, "binding.cover");
        ViewHelpers.loadImage(appCompatImageView, epg != null ? epg.visual : null);
        return Unit.INSTANCE;
    }
}
