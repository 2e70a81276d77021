/*
 * Fills a channel card from a ChannelWrapper: the channel name as the title, its logo, the current
 * programme's title and visual, and a bar showing how far that programme has run. The holder's
 * binding is cast to ProgressCardBaseBinding. Tap and long-press listeners are set again on every
 * bind, so a recycled view does not keep the previous channel's handlers.
 */
package app.livetv4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsavia.ipflix.R;


import app.rows.ItemBinder;

import app.rows.BoundViewHolder;

import app.livetv.ChannelWrapper;

import app.movie.Channel;

import app.movie.Epg;

import app.movie.Checks;

import app.ui.ViewHelpers;

import app.ui.binding.ProgressCardBaseBinding;

import app.livetv2.ChannelDetailsLongClickListener;



public final class EpgItemBinder extends ItemBinder<ProgressCardBaseBinding> {
    public static final int viewType = 0;

    public EpgItemBinder() {
        super(RegularChannelCardBindingInflater.INSTANCE);
    }

    @Override
    public final void bind(BoundViewHolder holder, Object obj) {
        // Any other item type fails here with ClassCastException, before the null checks run.
        ChannelWrapper channelWrapper = (ChannelWrapper) obj;
        Checks.checkNotNullParameter(holder, "<this>");
        Checks.checkNotNullParameter(channelWrapper, "value");
        ProgressCardBaseBinding progressCardBaseBinding = (ProgressCardBaseBinding) holder.binding;
        View titleView = progressCardBaseBinding.titleView;
        Checks.checkNotNullExpressionValue(titleView, "binding.fallbackText");
        titleView.setVisibility(0);
        Channel channel = channelWrapper.channel;
        String str = channel.name;
        progressCardBaseBinding.titleView.setText(str);

        AppCompatImageView appCompatImageView2 = progressCardBaseBinding.secondIcon;
        Checks.checkNotNullExpressionValue(appCompatImageView2, "binding.logo");
        ViewHelpers.loadImage(appCompatImageView2, channel.logo);
        View root = progressCardBaseBinding.root;
        Epg epg = channel.currentEpg;
        String str2;
        // Falls back to the no_epg_found string when there is no current programme or that
        // programme has no title.
        if (epg == null || (str2 = epg.title) == null) {
            str2 = root.getContext().getString(R.string.no_epg_found);
        }
        progressCardBaseBinding.subtitleView.setText(str2);


        root.setOnClickListener(new ChannelClickListener(channelWrapper));

        // Gives the elapsed share of the programme as a percentage, clamped to 0..100. For
        // example, begin 1000 ms, end 5000 ms and now 3000 ms give 2000*100/4000 = 50. Max(1, …)
        // keeps a zero-length programme from dividing by zero, and a channel with no EPG shows 0.
        int progress = epg != null ? (int) Math.max(0, Math.min(100, (System.currentTimeMillis() - epg.begin.toEpochMilliseconds()) * 100 / Math.max(1, epg.end.toEpochMilliseconds() - epg.begin.toEpochMilliseconds()))) : 0;
        progressCardBaseBinding.progressBar.setProgress(progress);

        AppCompatImageView imageView = progressCardBaseBinding.iconView;
        Checks.checkNotNullExpressionValue(imageView, "binding.cover");
        ViewHelpers.loadImage(imageView, epg != null ? epg.visual : null);
        root.setOnLongClickListener(new ChannelDetailsLongClickListener(holder, channelWrapper, 2));
    }
}
