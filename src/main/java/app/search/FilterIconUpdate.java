/*
 * Coroutine block that sets the search bar's filter icon to its on or off drawable, depending on
 * the flag fixed at construction. invoke creates an instance bound to the given continuation and
 * runs it at once. The body does not suspend and returns Unit.
 */
package app.search;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.SearchBarBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterIconUpdate extends ef.h_2 implements Function2 {

    public final SpeechSearchFragment owner;
    public final boolean on;

    @Override
    public final Object invoke(final Object o, final Object p2) {
        return ((FilterIconUpdate) this.create((yh.z_2) o, (cf.d_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        df.a_2 suspended = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(result);
        final SearchBarBaseBinding binding = (SearchBarBaseBinding) this.owner.binding;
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

    public FilterIconUpdate(final SpeechSearchFragment speechSearchFragment, final boolean b, final cf.d_2 continuation) {
        super(2, continuation);
        this.owner = speechSearchFragment;
        this.on = b;
    }

    @Override
    public final cf.d_2 create(final Object o, final cf.d_2 continuation) {
        // The flag is copied, so a created instance shows the same icon state as its source.
        return new FilterIconUpdate(this.owner, on, continuation);
    }
}
