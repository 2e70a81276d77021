/*
 * Writes the ScheduleFragment's label with the allowed-date hint. The string resource's
 * placeholder is filled with $time as formatted by the fragment's dayFormatter. The fragment and
 * time are captured at construction and passed to every instance create builds. The label is
 * reached through the fragment's buttons binding, and the update is skipped when that binding is
 * absent.
 */
package app.replay;

import android.widget.TextView;
import app.ui.binding.AbstractButtonsBinding;
import java.time.LocalDateTime;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.movie.Checks;
import kotlinx.coroutines.CoroutineScope;

public final class DateRangeText extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalDateTime $time;
    public final ScheduleFragment fragment;

    public DateRangeText(ScheduleFragment scheduleFragment, LocalDateTime localDateTime, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = scheduleFragment;
        this.$time = localDateTime;

    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation2) {
        return new DateRangeText(this.fragment, this.$time, continuation2);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation2) {
        return ((DateRangeText) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure(o);
        final ScheduleFragment fragment = this.fragment;
        AbstractButtonsBinding abstractButtonsBinding;
        TextView label;
        // A null buttons binding leaves label null, which turns the whole update into a no-op
        // instead of a NullPointerException.
        if ((abstractButtonsBinding = (AbstractButtonsBinding) fragment.buttons) != null) {
            label = abstractButtonsBinding.label;
        } else {
            label = null;
        }
        if (label != null) {
            // The day text from dayFormatter is the single format argument. The formatter is read
            // from the fragment at run time, while the time is the captured one.
            label.setText((CharSequence) fragment.getString(com.zalsavia.ipflix.R.string.you_can_choose_a_date_between_and_now, new Object[]{fragment.dayFormatter.format(this.$time)}));
        }
        return Unit.INSTANCE;
    }
}
