/*
 * Handles a click on a channel card by opening its channel through ChannelCardNavigation. A
 * resumable card navigates with a ResumeAction and any other card with an ErrorAction, both keyed
 * by the channel identifier. The mode chooses a branch, and mode 0 and every other mode run the
 * same steps.
 */
package app.home.ui;

import android.view.View;

import app.tv.toast.ErrorAction;
import app.tv.toast.ResumeAction;
import card.ReplayCard;
import app.movie.Channel;
import app.movie.Checks;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * ChannelItemBinder passes 0 and RowItemBinder passes 1; any value other than 0 takes the
     * default branch.
     */
    public final int mode;
    public final ReplayCard item;

    public ItemClickListener(ReplayCard replayCard, int mode) {
        this.mode = mode;
        this.item = replayCard;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ReplayCard replayCard = this.item;
        switch (mode) {
            case 0: {
                Checks.checkNotNullParameter(replayCard, "$value");
                // Only the resumable flag chooses the action; both actions carry the same channel
                // identifier.
                boolean resumable = replayCard.resumable;
                Channel channel = replayCard.channel;
                if (resumable) {
                    Checks.checkNotNullExpressionValue(view, "it");
                    ChannelCardNavigation.open(view, new ResumeAction(channel.identifier));
                } else {
                    Checks.checkNotNullExpressionValue(view, "it");
                    ChannelCardNavigation.open(view, new ErrorAction(channel.identifier));
                }
                return;
            }
            default: {
                Checks.checkNotNullParameter(replayCard, "$value");
                boolean resumable = replayCard.resumable;
                Channel channel = replayCard.channel;
                if (resumable) {
                    Checks.checkNotNullExpressionValue(view, "it");
                    ChannelCardNavigation.open(view, new ResumeAction(channel.identifier));
                } else {
                    Checks.checkNotNullExpressionValue(view, "it");
                    ChannelCardNavigation.open(view, new ErrorAction(channel.identifier));
                }
                return;
            }
        }
    }
}
