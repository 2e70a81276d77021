/*
 * Coroutine block that sets the search bar's filter icon to its on or off drawable, depending on
 * the flag fixed at construction. invoke creates an instance bound to the given continuation and
 * runs it at once. The body does not suspend and returns Unit.
 */
package app.search;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.SearchBarBaseBinding;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class FilterIconUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SpeechSearchFragment owner;
    public final boolean on;

    @Override
    public final Object invoke(final Object o, final Object p2) {
        return ((FilterIconUpdate) this.create((CoroutineScope) o, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final SearchBarBaseBinding binding = (SearchBarBaseBinding) this.owner.getBinding();
        if (binding != null) {
            AppCompatImageView imageView = binding.imageView;
            // Skipped when the binding or imageView is null. Otherwise true selects ic_filter_on
            // and false selects ic_filter_off.
            if (imageView != null) {
                imageView.setImageResource(on ?
                         com.zalsavia.ipflix.R.drawable.ic_filter_on
                                :  com.zalsavia.ipflix.R.drawable.ic_filter_off
                );
            }

        }
        return Unit.INSTANCE;
    }

    public FilterIconUpdate(final SpeechSearchFragment speechSearchFragment, final boolean b, final Continuation continuation) {
        super(2, continuation);
        this.owner = speechSearchFragment;
        this.on = b;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The flag is copied, so a created instance shows the same icon state as its source.
        return new FilterIconUpdate(this.owner, on, continuation);
    }

    public FilterIconUpdate(final SpeechSearchFragment speechSearchFragment, final boolean b) {
        this(speechSearchFragment, b, null);
    }

    /** Runs the block now (on the calling thread). */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
