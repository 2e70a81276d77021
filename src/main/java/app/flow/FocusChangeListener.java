/*
 * Global focus listener that, on each focus change in the window, works out from the fragment's
 * binding which region holds focus and writes the result into a state holder, ignoring the old and
 * new views it is handed. kind picks one of six fragment types: 0 maps the live TV channel list to
 * a FocusSection in a shared filter state, 1 sets two flags on HomeFragment, and 2 to 4 and the
 * default each set one flag from whether a single view has focus. A null binding gives false for
 * the flag cases and no update for case 0.
 */
package app.flow;

import android.view.View;
import android.view.ViewTreeObserver;

import app.home.HomeFragment;
import app.home.ui.RootLiveTvScene;
import app.movie.Checks;
import app.replay.EpgFragment;
import app.scene.FocusModule;
import app.search.SpeechSearchFragment;
import app.ui.BindingFragment;
import app.ui.binding.ChannelListBaseBinding;
import app.ui.binding.GridHeaderBaseBinding;
import app.ui.binding.SearchGridBaseBinding;
import app.ui.binding.SearchBarBaseBinding;
import app.ui.binding.TopBarBaseBinding;

import androidx.recyclerview.widget.RecyclerView.RecycledViewPool;

/**
 * Publishes which part of a fragment's layout holds focus; {@code kind} selects the fragment type.
 */
public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * Cast in onGlobalFocusChanged to the type kind selects; a mismatch throws ClassCastException.
     */
    public final BindingFragment fragment;
   public final int kind;

    public FocusChangeListener(BindingFragment fragment,int kind) {
        this.kind=kind;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
         switch(kind){

             case 0: {
                 LiveTvFragment2 liveTvFragment= (LiveTvFragment2) fragment;
                 Checks.checkNotNullParameter(liveTvFragment, "this$0");
                 ChannelListBaseBinding binding = (ChannelListBaseBinding) liveTvFragment.getBinding();
                 if (binding != null) {
                     FocusSection section;
                     // The order of checks decides the section: groups first, then actions, then
                     // channels.
                     if (binding.groupsGrid.hasFocus()) {
                         section = FocusSection.Groups;
                     } else if (binding.actionsList.hasFocus()) {
                         section = FocusSection.Actions;
                     } else {
                         // Nothing is published while no section holds focus.
                         if (!binding.channelsGrid.hasFocus()) {
                             return;
                         }
                         section = FocusSection.Channels;
                     }
                     // Writes to a state reached through LiveTvFragment2.Keys rather than this
                     // fragment; setting the section it already holds does not emit, since a state
                     // flow drops equal values.
                     LiveTvFragment2.Keys.getFilterState().setValue(section);
                 }
                 return;
             }
             case 1: {
                 HomeFragment rootTabsFragment = (HomeFragment) fragment;
                 RecycledViewPool sceneLockA = HomeFragment.Companion.getRecycledViewPool();
                 Checks.checkNotNullParameter(rootTabsFragment, "this$0");
                 TopBarBaseBinding binding = (TopBarBaseBinding) rootTabsFragment.getBinding();
                 View topBar;
                 // Tabs count as visible only while the top bar or a descendant holds focus; no
                 // binding or no top bar gives false.
                 Boolean valueOf = Boolean.valueOf((binding == null || (topBar = binding.topBar) == null) ? false : topBar.hasFocus());
                 rootTabsFragment.getTabsVisible().setValue(valueOf);
                 TopBarBaseBinding binding2 = (TopBarBaseBinding) rootTabsFragment.getBinding();
                 View tabsView;
                 // menuOpen follows focus inside tabsView, separately from the top bar flag above.
                 Boolean valueOf2 = Boolean.valueOf((binding2 == null || (tabsView = binding2.tabsView) == null) ? false : tabsView.hasFocus());
                 rootTabsFragment.getMenuOpen().setValue(valueOf2);
                 return;
             }
             case 2: {
                 RootLiveTvScene rootLiveTvScene=(RootLiveTvScene) fragment;
                 int defaultPosition = RootLiveTvScene.DEFAULT_POSITION;
                 Checks.checkNotNullParameter(rootLiveTvScene, "this$0");
                 SearchGridBaseBinding binding = (SearchGridBaseBinding) rootLiveTvScene.getBinding();
                 View container;
                 // gridHasFocus is true only while the grid or one of its descendants holds focus.
                 Boolean valueOf3 = Boolean.valueOf((binding == null || (container = binding.gridView) == null) ? false : container.hasFocus());
                 rootLiveTvScene.getGridHasFocus().setValue(valueOf3);
                 return;
             }
             case 3: {
                 EpgFragment epgFragment=(EpgFragment) fragment;
                 int initialState = 0;
                 Checks.checkNotNullParameter(epgFragment, "this$0");
                 GridHeaderBaseBinding binding = (GridHeaderBaseBinding) epgFragment.getBinding();
                 View rightGrid;
                 Boolean valueOf4 = Boolean.valueOf((binding == null || (rightGrid = binding.rightGrid) == null) ? false : rightGrid.hasFocus());
                 // isRefreshing is set here purely from whether rightGrid or a descendant holds
                 // focus.
                 epgFragment.isRefreshing().setValue(valueOf4);
                 return;
             }
             case 4: {
                 SpeechSearchFragment searchFragment=(SpeechSearchFragment) fragment;
                 int initialPosition = SpeechSearchFragment.INITIAL_POSITION;
                 Checks.checkNotNullParameter(searchFragment, "this$0");
                 SearchBarBaseBinding binding = (SearchBarBaseBinding) searchFragment.getBinding();
                 View compatLayout;
                 Boolean valueOf5 = Boolean.valueOf((binding == null || (compatLayout = binding.compatLayout) == null) ? false : compatLayout.hasFocus());
                 // isReady is set here purely from whether compatLayout or a descendant holds
                 // focus.
                 searchFragment.isReady().setValue(valueOf5);
                 return;
             }
             // Any kind other than 0 to 4 lands here and expects a FocusModule.
             default: {
                 FocusModule focusModule=(FocusModule) fragment;
                 Checks.checkNotNullParameter(focusModule, "this$0");
                 SearchGridBaseBinding binding = (SearchGridBaseBinding) focusModule.getBinding();
                 View container;
                 Boolean valueOf6 = Boolean.valueOf((binding == null || (container = binding.gridView) == null) ? false : container.hasFocus());
                 focusModule.getGridHasFocus().setValue(valueOf6);
                 return;
             }
         }

    }
}
