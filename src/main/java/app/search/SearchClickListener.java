/*
 * Click listener whose mode picks the action. Mode 0 flips the view model's isSearching value. Any
 * other mode calls startListening on the owning fragment.
 */
package app.search;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {

    public final int mode;
    public final SpeechSearchFragment owner;

    @Override
    public final void onClick(final View view) {
        int i = this.mode;
        SpeechSearchFragment speechSearchFragment = this.owner;
        switch (i) {
            case 0: {
                final int dummy = SpeechSearchFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(speechSearchFragment, "this$0");
                // Reads the current value and writes back its negation through l. The value must
                // be non-null, because unboxing a null Boolean throws NullPointerException.
                speechSearchFragment.getViewModel().isSearching.setValue(!((Boolean) speechSearchFragment
                        .getViewModel().isSearching.getValue())
                );
                return;
            }
            default: {
                final int dummy = SpeechSearchFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(speechSearchFragment, "this$0");
                speechSearchFragment.startListening();
            }
        }
    }

    public SearchClickListener(final SpeechSearchFragment speechSearchFragment, final int mode) {
        this.mode = mode;
        this.owner = speechSearchFragment;
    }
}
