/*
 * Coroutine block that shows or hides the progress view of the fragment's search bar binding.
 * invoke builds a fresh instance for the given continuation through create and runs its body at
 * once. The body never suspends and returns Unit.
 */
package app.search;

import android.view.View;

import app.ui.binding.SearchBarBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityUpdate extends ef.h_2 implements Function2 {

    public final SpeechSearchFragment owner;
    public final boolean visible;

    @Override
    public final Object invoke(final Object o, final Object p2) {
        return ((VisibilityUpdate) create((yh.z_2) o, (cf.d_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        df.a_2 suspended = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(o);
        final SearchBarBaseBinding searchBarBaseBinding = (SearchBarBaseBinding) this.owner.binding;
        if (searchBarBaseBinding != null) {
            View progress = searchBarBaseBinding.progress;
            // Nothing changes when the binding or the progress view is null. 0 is View.VISIBLE and
            // 8 is View.GONE, so hiding also removes the view from layout.
            if (progress != null) {
                ((View) progress).setVisibility(this.visible ? 0 : 8);
            }
        }
        return Unit.INSTANCE;
    }

    public VisibilityUpdate(final SpeechSearchFragment speechSearchFragment, final boolean b, final cf.d_2 continuation) {
        super(2, continuation);
        this.owner = speechSearchFragment;
        this.visible = b;
    }

    @Override
    public final cf.d_2 create(final Object o, final cf.d_2 continuation) {
        // owner and visible are copied, so each created instance applies the visibility chosen at
        // construction.
        return new VisibilityUpdate(this.owner, this.visible, continuation);
    }
}
