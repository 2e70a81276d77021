package app.flow;

import android.view.View;

import app.livetv.pane.TopPaneFragment;
import app.movie.Checks;

import states.MutableState;

import fr.selleren.atv.ui.views.LiveTvSlider;
import fr.selleren.atv.ui.views.TabsView;
import fr.selleren.atv.ui.views.VodSlider;

import kotlin.jvm.functions.Function1;

import metrics.ScaleAware;
import time.Duration;

// Runs a deferred action on a fragment or view; kind selects the action.
public final class DeferredViewAction implements Runnable {

    public final int kind;
    public final ScaleAware target;
    @Override
    public final void run() {
        switch(kind){
            case 0:
                LiveTvFragment2 r0= (LiveTvFragment2) this.target;
                MutableState tabState = LiveTvFragment2.tabState;
                Checks.checkNotNullParameter(r0, "this$0");
                r0.focusListener.onGlobalFocusChanged(null, null);

                return;
            case 1:
                View view=(TabsView) this.target;
                int defaultTabIndex= TopPaneFragment.DEFAULT_TAB_INDEX;
                Checks.checkNotNullParameter(view, "$this_run");
                view.requestFocus();
                return;
            case 2:
                LiveTvSlider slider=(LiveTvSlider) this.target;
                int none=LiveTvSlider.NONE;
                Checks.checkNotNullParameter(slider, "this$0");
                Function1 function1 = slider.onSlide;
                boolean booleanValue = function1 == null ? false : (Boolean) function1.invoke(slider.userPosition);
                if(booleanValue){
                    slider.dragging = false;
                }
                break;
            default:
                VodSlider slider2=(VodSlider) this.target;
                int noFlags=VodSlider.NO_FLAGS;
                Checks.checkNotNullParameter(slider2, "this$0");
                Function1 function12 = slider2.onSlide;
                if(function12 != null){
                    function12.invoke(new Duration(slider2.userPosition));
                }
                slider2.seeking = false;
        }
    }

    public DeferredViewAction(ScaleAware target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
