/*
 * Click listener shared by two targets and chosen by $id: 0 dismisses an InputDialogFragment, and
 * any other value ends a VodSlider seek.
 */
package app.ui;

import android.view.View;

import app.movie.Checks;
import app.time.Duration;
import app.widgets.ScaleAware;

import fr.selleren.atv.ui.views.VodSlider;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    public final int $id;
    public final ScaleAware target;

    public ClickDispatcher(ScaleAware scaleAware, int i) {
        this.$id = i;
        this.target = scaleAware;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 function1;
        int i = this.$id;
        ScaleAware scaleAware = this.target;
        // The target must be of the type its $id expects, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                InputDialogFragment inputDialogFragment = (InputDialogFragment) scaleAware;
                int i2 = InputDialogFragment.DEFAULT_ID;
                Checks.checkNotNullParameter(inputDialogFragment, "this$0");
                inputDialogFragment.dismiss();
                break;
            default:
                VodSlider vodSlider = (VodSlider) scaleAware;
                int i3 = VodSlider.NO_FLAGS;
                Checks.checkNotNullParameter(vodSlider, "this$0");
                // Removes any pending seekRunnable, so a queued seek step does not run after the
                // click.
                vodSlider.removeCallbacks(vodSlider.seekRunnable);
                // onClick receives userPosition wrapped in a Duration only while seeking; seeking
                // is set to false in every case afterwards.
                if (vodSlider.seeking && (function1 = vodSlider.onClick) != null) {
                    long j = vodSlider.userPosition;
                    function1.invoke(new Duration(j));
                }
                vodSlider.seeking = false;
                break;
        }
    }
}
