/*
 * Click handler whose kind picks one of three actions on the parent LiveTvFragment's player: 0
 * opens a bottom sheet of subtitle tracks, 1 a sheet of audio tracks, and any other value toggles
 * play and pause. Each path needs the parent to be a LiveTvFragment with a non-null playerHelper
 * and does nothing otherwise. The track paths read the current track list from the player state's
 * flow and turn each track into an ActionItem carrying an InvokeAction of the same kind. They show
 * the sheet only when that list is nonempty.
 */
package app.livetv3;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.movie.Checks;

import app.player.PlayerController;

import app.reorder.ActionHolder;
import app.reorder.ActionItem;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.scenes.live.LiveTvFragment;

import fr.selleren.common.player.AudioTrackInfo;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class TrackMenuClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; the values 0 and 1 are also the kind handed to each
     * InvokeAction.
     */
    public final int kind;
    public final LiveTvSceneFragment fragment;

    public TrackMenuClickListener(LiveTvSceneFragment liveTvSceneFragment, int i) {
        this.kind = i;
        this.fragment = liveTvSceneFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Shared icon that marks the currently selected track; unselected tracks get null.
        Integer checkIcon = R.drawable.ic_check;
        int kind = this.kind;
        LiveTvFragment liveTvFragment = null;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Checks.checkNotNullParameter(fragment, "this$0");
                Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment != null) {
                    LiveTvFragment liveTvFragment2;
                    // A parent of any other type is treated like a missing parent, and the click
                    // is ignored.
                    if (parentFragment instanceof LiveTvFragment) {
                        liveTvFragment2 = (LiveTvFragment) parentFragment;
                    } else {
                        liveTvFragment2 = null;
                    }
                    if (liveTvFragment2 != null) {
                        PlayerController playerHelper = liveTvFragment2.playerHelper;
                        if (playerHelper != null) {
                            // Reads the flow's current value once, at click time, rather than
                            // collecting it; subtitle entries are cast to AudioTrackInfo just like
                            // audio ones.
                            Iterable subtitleTracks = (Iterable) ((MutableStateFlow) playerHelper.getPlayerState().getSubtitleTracks()).getValue();
                            // collectionSizeOrDefault gives the size of a Collection and 10 for
                            // any other Iterable, and is used only as the starting capacity.
                            int size = CollectionsKt.collectionSizeOrDefault(subtitleTracks, 10);
                            ArrayList listItems = new ArrayList<>(size);
                            for (AudioTrackInfo track : (Iterable<AudioTrackInfo>) subtitleTracks) {
                                String displayName = BottomPaneSupport.trackDisplayName(track);
                                Integer icon = track.getSelected() ? checkIcon : null;
                                // The subtitle and audio branches differ only in this kind, the
                                // flow they read and the sheet tag.
                                InvokeAction invokeAction = new InvokeAction(playerHelper, track, 0);
                                listItems.add(new ActionItem(null, icon, displayName, null, invokeAction));
                            }
                            // With no tracks, no sheet is created, so an empty list is never
                            // shown.
                            if (!listItems.isEmpty()) {
                                ActionHolder actionHolder = new ActionHolder();
                                // The TrackListUpdater gets a null continuation here; when it
                                // runs, it sets listItems as the holder's items.
                                BottomPaneSupport.setContent(actionHolder, new TrackListUpdater(listItems, null));
                                // The sheet goes to this fragment's child fragment manager, not
                                // the parent's.
                                actionHolder.show(fragment.getChildFragmentManager(), "Subtitles tracks");
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                Checks.checkNotNullParameter(fragment, "this$0");
                Fragment parentFragment2 = fragment.getParentFragment();
                if (parentFragment2 != null) {
                    LiveTvFragment liveTvFragment3;
                    if (parentFragment2 instanceof LiveTvFragment) {
                        liveTvFragment3 = (LiveTvFragment) parentFragment2;
                    } else {
                        liveTvFragment3 = null;
                    }
                    if (liveTvFragment3 != null) {
                        PlayerController playerHelper2 = liveTvFragment3.playerHelper;
                        if (playerHelper2 != null) {
                            Iterable audioTracks = (Iterable) ((MutableStateFlow) playerHelper2.getPlayerState().getAudioTracks()).getValue();
                            int size2 = CollectionsKt.collectionSizeOrDefault(audioTracks, 10);
                            ArrayList listItems2 = new ArrayList<>(size2);
                            for (AudioTrackInfo track2 : (Iterable<AudioTrackInfo>) audioTracks) {
                                String displayName2 = BottomPaneSupport.trackDisplayName(track2);
                                Integer icon2 = track2.getSelected() ? checkIcon : null;
                                InvokeAction invokeAction2 = new InvokeAction(playerHelper2, track2, 1);
                                listItems2.add(new ActionItem(null, icon2, displayName2, null, invokeAction2));
                            }
                            if (!listItems2.isEmpty()) {
                                ActionHolder actionHolder2 = new ActionHolder();
                                BottomPaneSupport.setContent(actionHolder2, new TrackListUpdater(listItems2, null));
                                actionHolder2.show(fragment.getChildFragmentManager(), "Audio tracks");
                            }
                        }
                    }
                }
                return;
            }
            default: {
                Checks.checkNotNullParameter(fragment, "this$0");
                Fragment parentFragment3 = fragment.getParentFragment();
                if (parentFragment3 != null) {
                    // Unlike the track branches, this reuses the outer liveTvFragment variable,
                    // which stays null when the parent has another type.
                    if (parentFragment3 instanceof LiveTvFragment) {
                        liveTvFragment = (LiveTvFragment) parentFragment3;
                    }
                    if (liveTvFragment != null) {
                        PlayerController playerHelper3 = liveTvFragment.playerHelper;
                        if (playerHelper3 != null) {
                            // This branch builds no track list; it acts on the controller
                            // directly.
                            playerHelper3.togglePlayPause();
                        }
                    }
                }
                return;
            }
        }
    }
}
