/*
 * Writes a duration, given in milliseconds, onto secondButton of the ScheduleFragment's button
 * bar. The text comes from ScheduleTexts.durationText. The update is skipped when the buttons
 * binding is null. The lambda runs to completion without suspending, and each invoke works on a
 * fresh instance holding the same fragment and millisecond value.
 */
package app.replay;

import app.ui.binding.AbstractButtonsBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.movie.Checks;
import kotlinx.coroutines.CoroutineScope;

public final class DurationText extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * No range check is made here; how zero or negative lengths read is decided by
     * ScheduleTexts.durationText.
     */
    public final long $millis;
    public final ScheduleFragment fragment;

    public DurationText(ScheduleFragment scheduleFragment, long j, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = scheduleFragment;
        this.$millis = j;

    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation2) {
        return new DurationText(this.fragment, this.$millis, continuation2);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation2) {
        return ((DurationText) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure(o);
        final AbstractButtonsBinding abstractButtonsBinding;
        if ((abstractButtonsBinding = (AbstractButtonsBinding) this.fragment.buttons) == null) {
            return Unit.INSTANCE;
        }
        // Only the second button's text changes; the first and third keep whatever DateTextUpdate
        // last wrote.
        abstractButtonsBinding.secondButton.getBinding().textView.setText((CharSequence) ScheduleTexts.durationText(this.$millis));
        return Unit.INSTANCE;
    }
}
