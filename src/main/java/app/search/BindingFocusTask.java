/*
 * Runnable that moves focus within the search bar binding in two steps chosen by mode. Mode 0
 * checks whether searchLayout holds focus and, only then, posts a new mode 1 task to gridView.
 * Mode 1 focuses compatLayout and selects grid position 0.
 */
package app.search;

import app.ui.binding.SearchBarBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BindingFocusTask implements Runnable {

    public final int mode;
    public final SearchBarBaseBinding binding;

    // Mode 0 re-posts mode 1 when the search field has focus; mode 1 moves focus to the results.
    @Override
    public final void run() {
        int i = this.mode;
        SearchBarBaseBinding searchBarBaseBinding = this.binding;
        switch (i) {
            case 0: {
               int dummy = SpeechSearchFragment.INITIAL_POSITION;
               Intrinsics.checkNotNullParameter(searchBarBaseBinding, "$binding");
               if(searchBarBaseBinding.searchLayout.hasFocus()) {
                  // Posting instead of running inline puts the focus move on the UI thread's
                  // queue, so it runs after the current task returns.
                  final BindingFocusTask shiftToCopy = new BindingFocusTask(searchBarBaseBinding, 1);
                   searchBarBaseBinding.gridView.post(shiftToCopy);
               }
               return;
            }
            // Every mode other than 0 lands here, not only 1.
            default: {
               final int dummy = SpeechSearchFragment.INITIAL_POSITION;
               Intrinsics.checkNotNullParameter(searchBarBaseBinding, "$binding");
               searchBarBaseBinding.compatLayout.requestFocus();
               searchBarBaseBinding.gridView.setSelectedPosition(0);
               return;
            }
        }
    }

    public BindingFocusTask(final SearchBarBaseBinding searchBarBaseBinding, final int mode) {
        this.mode = mode;
        this.binding = searchBarBaseBinding;
    }
}
