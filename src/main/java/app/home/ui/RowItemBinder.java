/*
 * Binds a ReplayCard into a regular channel card inflated by RegularChannelCardBindingInflater,
 * filling it with the same data as ChannelItemBinder in a different layout: channel name and logo,
 * plus the current programme's title, progress and visual. Clicks and long presses go to the
 * listeners in mode 1, which run the same steps as mode 0. With no current programme, the subtitle
 * falls back to a string resource, progress to 0 and the icon load gets a null visual.
 */
package app.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsavia.ipflix.R;

import app.rows.ItemBinder;
import app.ui.binding.ProgressCardBaseBinding;
import app.livetv4.RegularChannelCardBindingInflater;
import app.livetv4.ViewBindingCallback;
import card.ReplayCard;
import app.livetv.LiveTvHelpers;
import app.movie.Channel;
import app.movie.Checks;
import app.movie.Epg;
import app.rows.BoundViewHolder;
import app.ui.ViewHelpers;

public final class RowItemBinder extends ItemBinder {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int viewType;

    static {
        viewType = 0;
    }

    public RowItemBinder() {
        super(RegularChannelCardBindingInflater.INSTANCE);
    }

    @Override
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        ReplayCard replayCard = (ReplayCard) obj;
        Checks.checkNotNullParameter(boundViewHolder, "<this>");
        Checks.checkNotNullParameter(replayCard, "value");
        ProgressCardBaseBinding progressCardBaseBinding = (ProgressCardBaseBinding) boundViewHolder.binding;
        TextView textView = progressCardBaseBinding.titleView;
        Checks.checkNotNullExpressionValue(textView, "binding.fallbackText");
        // Visibility 0 is View.VISIBLE, so the channel name is shown whatever visibility a reused
        // holder was left with.
        textView.setVisibility(0);
        Channel channel = replayCard.channel;
        String str = channel.name;
        progressCardBaseBinding.titleView.setText(str);
        AppCompatImageView appCompatImageView = progressCardBaseBinding.secondIcon;
        Checks.checkNotNullExpressionValue(appCompatImageView, "binding.logo");
        // A new callback per bind ties the logo load result to this holder.
        ViewBindingCallback viewBindingCallback = new ViewBindingCallback(boundViewHolder, 3);
        ViewHelpers.loadImage(appCompatImageView, channel.logo, null, new ImageResultListener(viewBindingCallback));
        View view = progressCardBaseBinding.root;
        Epg epg = channel.currentEpg;
        // Covers both a missing programme and a programme without a title.
        if (epg == null || (str = epg.title) == null) {
            str = view.getContext().getString(R.string.no_epg_found);
        }
        progressCardBaseBinding.subtitleView.setText(str);
        view.setOnClickListener(new ItemClickListener(replayCard, 1));
        // A progress value of 0.8 becomes 80; the cast truncates, so 0.999 gives 99.
        int progress = epg != null ? (int) (LiveTvHelpers.progressOf(epg) * 100) : 0;
        progressCardBaseBinding.progressBar.setProgress(progress);
        AppCompatImageView appCompatImageView2 = progressCardBaseBinding.iconView;
        Checks.checkNotNullExpressionValue(appCompatImageView2, "binding.cover");
        ViewHelpers.loadImage(appCompatImageView2, epg != null ? epg.visual : null, null, null);
        // A long press shows the channel details for this card.
        view.setOnLongClickListener(new ItemLongClickListener(boundViewHolder, replayCard, 1));
    }
}
