/*
 * Sets or clears a check icon on a CaptionCardBinding. The icon shows when Checks.matches reports
 * the two captured Group values as matching, and is cleared otherwise. It has the same shape as
 * DateCheckIcon but compares groups instead of dates, and the three captures carry over to each
 * instance create builds.
 */
package app.replay;

import app.movie.Checks;
import app.movie.Group;
import app.ui.binding.CaptionCardBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ItemCheckIcon extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CaptionCardBinding $imageView;
    public final Group $x;
    public final Group $y;

    public ItemCheckIcon(CaptionCardBinding captionCardBinding, Group group, Group group2, Continuation continuation2) {
        super(2, continuation2);
        this.$imageView = captionCardBinding;
        this.$x = group;
        this.$y = group2;

    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation2) {
        return new ItemCheckIcon(this.$imageView, this.$x, this.$y, continuation2);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation2) {
        return ((ItemCheckIcon) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure(o);
        // Resource id 0 sets no drawable, so a non-matching pair always ends with no icon, even if
        // one was shown before.
        this.$imageView.iconView.setImageResource(Checks.matches(this.$x, this.$y) ? com.zalsavia.ipflix.R.drawable.ic_check : 0);
        return Unit.INSTANCE;
    }
}
