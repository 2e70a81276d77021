/*
 * Sets or clears a check icon on a CaptionCardBinding. The icon shows when Checks.matches reports
 * the captured start and end dates as matching, and is cleared otherwise. create passes the three
 * captures to each new instance, so every run compares the same two dates.
 */
package app.replay;

import app.movie.Checks;
import app.ui.binding.CaptionCardBinding;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DateCheckIcon extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalDate $end;
    public final CaptionCardBinding $imageView;
    public final LocalDate $start;

    public DateCheckIcon(CaptionCardBinding captionCardBinding, LocalDate localDate, LocalDate localDate2, Continuation continuation2) {
        super(2, continuation2);
        this.$imageView = captionCardBinding;
        this.$start = localDate;
        this.$end = localDate2;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation2) {
        // The argument is ignored; only the captured binding and dates carry over.
        return new DateCheckIcon(this.$imageView, this.$start, this.$end, continuation2);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation2) {
        return ((DateCheckIcon) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure(o);
        // Resource id 0 sets no drawable, so a card that stops matching loses a check it showed
        // before rather than keeping it.
        this.$imageView.iconView.setImageResource(Checks.matches(this.$start, this.$end) ? com.zalsavia.ipflix.R.drawable.ic_check : 0);
        return Unit.INSTANCE;
    }
}
