/*
 * Runnable that performs one of four view actions chosen by kind, casting target to the type that
 * kind expects. Kind 0 fires a LiveTvFragment2 focus listener, 1 requests focus on a TabsView, 2
 * reports a LiveTvSlider position through its onSlide callback, and any other value does the same
 * for a VodSlider. A target of the wrong type for its kind fails with ClassCastException when run.
 */
package app.flow;

import android.view.View;

import app.livetv.pane.TopPaneFragment;
import app.movie.Checks;

import kotlinx.coroutines.flow.MutableStateFlow;

import fr.selleren.atv.ui.views.LiveTvSlider;
import fr.selleren.atv.ui.views.TabsView;
import fr.selleren.atv.ui.views.VodSlider;

import kotlin.jvm.functions.Function1;

import app.ui.ScaleAware;

// Runs a deferred action on a fragment or view; kind selects the action.
public final class DeferredViewAction implements Runnable {

    public final int kind;
    public final ScaleAware target;
    @Override
    public final void run() {
        switch(kind){
            case 0:
                LiveTvFragment2 r0= (LiveTvFragment2) this.target;
                MutableStateFlow tabState = LiveTvFragment2.Keys.getFilterState();
                Checks.checkNotNullParameter(r0, "this$0");
                // Invokes the fragment's focus listener directly with null views instead of
                // waiting for a real focus change.
                r0.getFocusListener().onGlobalFocusChanged(null, null);

                return;
            case 1:
                View view=(TabsView) this.target;
                int defaultTabIndex= TopPaneFragment.DEFAULT_TAB_INDEX;
                Checks.checkNotNullParameter(view, "$this_run");
                view.requestFocus();
                return;
            case 2:
                LiveTvSlider slider=(LiveTvSlider) this.target;
                int none=0;
                Checks.checkNotNullParameter(slider, "this$0");
                Function1 function1 = slider.getOnSlide();
                // A missing callback counts as false, so dragging is cleared only when a callback
                // exists and returns true.
                boolean booleanValue = function1 == null ? false : (Boolean) function1.invoke(slider.getUserPosition());
                if(booleanValue){
                    slider.setDragging(false);
                }
                break;
            default:
                VodSlider slider2=(VodSlider) this.target;
                int noFlags=VodSlider.NO_FLAGS;
                Checks.checkNotNullParameter(slider2, "this$0");
                Function1 function12 = slider2.getOnSlide();
                if(function12 != null){
                    function12.invoke(slider2.userPositionValue());
                }
                // Unlike the LiveTvSlider case, seeking is cleared whether or not a callback
                // exists and whatever it returns.
                slider2.setSeeking(false);
        }
    }

    public DeferredViewAction(ScaleAware target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
