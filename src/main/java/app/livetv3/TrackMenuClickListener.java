package app.livetv3;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.movie.Checks;

import app.player.PlayerController;

import menu.ActionHolder;
import menu.ListItem;

import state.MutableState;

import com.zalsavia.ipflix.R;

import fr.selleren.atv.scenes.live.LiveTvFragment;

import tracks.Track;

import collections.CollectionUtils;

import java.util.ArrayList;

public final class TrackMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final LiveTvSceneFragment fragment;

    public TrackMenuClickListener(LiveTvSceneFragment liveTvSceneFragment, int i) {
        this.kind = i;
        this.fragment = liveTvSceneFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer checkIcon = R.drawable.ic_check;
        int kind = this.kind;
        LiveTvFragment liveTvFragment = null;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int i = LiveTvSceneFragment.initialValue;
                Checks.checkNotNullParameter(fragment, "this$0");
                Fragment parentFragment = fragment.R;
                if (parentFragment != null) {
                    LiveTvFragment liveTvFragment2;
                    if (parentFragment instanceof LiveTvFragment) {
                        liveTvFragment2 = (LiveTvFragment) parentFragment;
                    } else {
                        liveTvFragment2 = null;
                    }
                    if (liveTvFragment2 != null) {
                        PlayerController playerHelper = liveTvFragment2.playerHelper;
                        if (playerHelper != null) {
                            Iterable subtitleTracks = (Iterable) ((MutableState) playerHelper.playerState.subtitleTracks).getValue();
                            int size = CollectionUtils.sizeOrDefault(subtitleTracks, 10);
                            ArrayList listItems = new ArrayList<>(size);
                            for (Track track : (Iterable<Track>) subtitleTracks) {
                                String displayName = com.bumptech.glide.e_2.e0(track);
                                Integer icon = track.selected ? checkIcon : null;
                                InvokeAction invokeAction = new InvokeAction(playerHelper, track, 0);
                                listItems.add(new ListItem(null, icon, displayName, null, invokeAction));
                            }
                            if (!listItems.isEmpty()) {
                                ActionHolder actionHolder = new ActionHolder();
                                actionHolder.setContent(new TrackListUpdater(listItems, null));
                                actionHolder.show(fragment.l(), "Subtitles tracks");
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                int i3 = LiveTvSceneFragment.initialValue;
                Checks.checkNotNullParameter(fragment, "this$0");
                Fragment parentFragment2 = fragment.R;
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
                            Iterable audioTracks = (Iterable) ((MutableState) playerHelper2.playerState.audioTracks).getValue();
                            int size2 = CollectionUtils.sizeOrDefault(audioTracks, 10);
                            ArrayList listItems2 = new ArrayList<>(size2);
                            for (Track track2 : (Iterable<Track>) audioTracks) {
                                String displayName2 = com.bumptech.glide.e_2.e0(track2);
                                Integer icon2 = track2.selected ? checkIcon : null;
                                InvokeAction invokeAction2 = new InvokeAction(playerHelper2, track2, 1);
                                listItems2.add(new ListItem(null, icon2, displayName2, null, invokeAction2));
                            }
                            if (!listItems2.isEmpty()) {
                                ActionHolder actionHolder2 = new ActionHolder();
                                actionHolder2.setContent(new AudioTrackListUpdater(listItems2, null));
                                actionHolder2.show(fragment.l(), "Audio tracks");
                            }
                        }
                    }
                }
                return;
            }
            default: {
                int i5 = LiveTvSceneFragment.initialValue;
                Checks.checkNotNullParameter(fragment, "this$0");
                Fragment parentFragment3 = fragment.R;
                if (parentFragment3 != null) {
                    if (parentFragment3 instanceof LiveTvFragment) {
                        liveTvFragment = (LiveTvFragment) parentFragment3;
                    }
                    if (liveTvFragment != null) {
                        PlayerController playerHelper3 = liveTvFragment.playerHelper;
                        if (playerHelper3 != null) {
                            playerHelper3.togglePlayPause();
                        }
                    }
                }
                return;
            }
        }
    }
}
