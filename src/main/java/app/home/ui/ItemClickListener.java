package app.home.ui;

import android.view.View;

import app.tv.toast.AppConstants;
import app.tv.toast.ErrorAction;
import app.tv.toast.ResumeAction;
import card.ReplayCard;
import app.movie.Channel;
import app.movie.Checks;
import utils.CollectionUtils;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ReplayCard item;

    public ItemClickListener(ReplayCard replayCard, int mode) {
        this.mode = mode;
        this.item = replayCard;
    }

    @Override
    public final void onClick(View view) {
        AppConstants appConstantsDEFAULT = AppConstants.DEFAULT;
        int mode = this.mode;
        ReplayCard replayCard = this.item;
        switch (mode) {
            case 0: {
                Checks.checkNotNullParameter(replayCard, "$value");
                boolean resumable = replayCard.resumable;
                Channel channel = replayCard.channel;
                if (resumable) {
                    Checks.checkNotNullExpressionValue(view, "it");
                    com.bumptech.glide.g_2.e0(CollectionUtils.getActivity(view), new ResumeAction(channel.id), appConstantsDEFAULT);
                } else {
                    Checks.checkNotNullExpressionValue(view, "it");
                    com.bumptech.glide.g_2.e0(CollectionUtils.getActivity(view), new ErrorAction(channel.id), appConstantsDEFAULT);
                }
                return;
            }
            default: {
                int viewType = RowItemBinder.viewType;
                Checks.checkNotNullParameter(replayCard, "$value");
                boolean resumable = replayCard.resumable;
                Channel channel = replayCard.channel;
                if (resumable) {
                    Checks.checkNotNullExpressionValue(view, "it");
                    com.bumptech.glide.g_2.e0(CollectionUtils.getActivity(view), new ResumeAction(channel.id), appConstantsDEFAULT);
                } else {
                    Checks.checkNotNullExpressionValue(view, "it");
                    com.bumptech.glide.g_2.e0(CollectionUtils.getActivity(view), new ErrorAction(channel.id), appConstantsDEFAULT);
                }
                return;
            }
        }
    }
}
