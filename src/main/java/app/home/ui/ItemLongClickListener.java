/*
 * Handles a long press on a channel card by showing a channel details dialog from the fragment
 * that hosts the pressed view. It looks up that fragment, wraps the card's channel with a
 * RecentlyAdded system group, and shows the dialog on the fragment's child fragment manager. If
 * the lookup throws, the throwable becomes a failure value and no dialog is shown. The mode
 * chooses a branch, and both branches run the same steps.
 */
package app.home.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import card.ReplayCard;
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog;
import app.livetv.ChannelWrapper;
import app.movie.Checks;
import app.movie.SystemGroup;
import app.movie.SystemGroupKind;
import kotlin.Result.Failure;
import app.rows.BoundViewHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final BoundViewHolder holder;
    public final ReplayCard item;

    public ItemLongClickListener(BoundViewHolder boundViewHolder, ReplayCard replayCard, int mode) {
        this.mode = mode;
        this.holder = boundViewHolder;
        this.item = replayCard;
    }

    @Override
    public final boolean onLongClick(View view) {
        int mode = this.mode;
        ReplayCard replayCard = this.item;
        BoundViewHolder boundViewHolder = this.holder;
        switch (mode) {
            case 0: {
                Checks.checkNotNullParameter(boundViewHolder, "$this_bind");
                Checks.checkNotNullParameter(replayCard, "$value");
                Object fragmentResult;
                // FragmentManager.findFragment throws when the view is not inside a fragment;
                // catching it here keeps a long press on such a view from crashing.
                try {
                    fragmentResult = FragmentManager.findFragment(view);
                } catch (Throwable th) {
                    fragmentResult = Checks.createFailure(th);
                }
                // A Failure result maps to null, so the cast only ever sees the found fragment.
                Fragment fragment = (Fragment) (!(fragmentResult instanceof Failure) ? fragmentResult : null);
                if (fragment != null) {
                    // The child fragment manager ties the dialog to this fragment rather than to
                    // the activity.
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Checks.checkNotNullExpressionValue(childFragmentManager, "fragment.childFragmentManager");
                    // The channel is paired with a RecentlyAdded system group before it is handed
                    // to the dialog.
                    ChannelWrapper channelWrapper = new ChannelWrapper(new SystemGroup(SystemGroupKind.RecentlyAdded), replayCard.channel);
                    ChannelDetailsDialog.show(childFragmentManager, channelWrapper, false);
                }
                // Returns true even when no fragment was found, so the long press is always
                // reported as consumed.
                return true;
            }
            default: {
                Checks.checkNotNullParameter(boundViewHolder, "$this_bind");
                Checks.checkNotNullParameter(replayCard, "$value");
                Object fragmentResult2;
                try {
                    fragmentResult2 = FragmentManager.findFragment(view);
                } catch (Throwable th2) {
                    fragmentResult2 = Checks.createFailure(th2);
                }
                Fragment fragment2 = (Fragment) (!(fragmentResult2 instanceof Failure) ? fragmentResult2 : null);
                if (fragment2 != null) {
                    FragmentManager childFragmentManager2 = fragment2.getChildFragmentManager();
                    Checks.checkNotNullExpressionValue(childFragmentManager2, "fragment.childFragmentManager");
                    ChannelWrapper channelWrapper2 = new ChannelWrapper(new SystemGroup(SystemGroupKind.RecentlyAdded), replayCard.channel);
                    ChannelDetailsDialog.show(childFragmentManager2, channelWrapper2, false);
                }
                return true;
            }
        }
    }
}
