/*
 * Shows a LocalDateTime on the ScheduleFragment's button bar: the date on firstButton via
 * dayFormatter and the time on thirdButton via timeFormatter. secondButton is not touched here;
 * DurationText writes that one. The lambda returns Unit straight away when the fragment's buttons
 * binding is null.
 */
package app.replay;

import app.ui.binding.AbstractButtonsBinding;
import java.time.LocalDateTime;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.movie.Checks;
import kotlinx.coroutines.CoroutineScope;

public final class DateTextUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScheduleFragment fragment;
    public final LocalDateTime time;

    public DateTextUpdate(ScheduleFragment scheduleFragment, LocalDateTime localDateTime, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = scheduleFragment;
        this.time = localDateTime;

    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation2) {
        return new DateTextUpdate(this.fragment, this.time, continuation2);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation2) {
        return ((DateTextUpdate) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure(o);
        ScheduleFragment fragment;
        AbstractButtonsBinding abstractButtonsBinding;
        // Returning early on a null binding means a run after the buttons are gone changes nothing
        // and throws nothing.
        if ((abstractButtonsBinding = (AbstractButtonsBinding) (fragment = this.fragment).buttons) == null) {
            return Unit.INSTANCE;
        }
        // Both buttons are formatted from the same final time field, so date and time shown
        // together always come from one value.
        abstractButtonsBinding.firstButton.getBinding().textView.setText((CharSequence) fragment.dayFormatter.format(this.time));
        abstractButtonsBinding.thirdButton.getBinding().textView.setText((CharSequence) fragment.timeFormatter.format(this.time));
        return Unit.INSTANCE;
    }
}
