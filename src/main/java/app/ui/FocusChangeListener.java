/*
 * Focus listener that passes the stored view's current focus to a Function1.
 */
package app.ui;

import android.view.View;

import app.movie.Checks;

import kotlin.jvm.functions.Function1;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Function1 action;
    public final View view;

    public FocusChangeListener(View view, Function1 function1) {
        this.action = function1;
        this.view = view;
    }

    public final void onFocusChange(View view, boolean z) {
        Function1 function1 = this.action;
        Checks.checkNotNullParameter(function1, "$action");
        View view2 = this.view;
        Checks.checkNotNullParameter(view2, "$this_doOnFocus");
        // Both callback arguments are ignored; the Boolean comes from hasFocus on the view
        // captured at construction.
        function1.invoke(Boolean.valueOf(view2.hasFocus()));
    }
}
