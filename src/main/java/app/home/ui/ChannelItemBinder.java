/*
 * Binds a ReplayCard into a channel card inflated by AdaptiveChannelCardInflater: channel name as
 * fallback text, channel logo, and the title, progress and visual of the current programme. Data
 * goes from the card's Channel to its currentEpg; with no current programme the title falls back
 * to a string resource, progress to 0 and the cover to a null visual. A click opens the channel
 * through ItemClickListener in mode 0, and a long press opens channel details through
 * ItemLongClickListener in mode 0.
 */
package app.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsavia.ipflix.R;

import app.rows.ItemBinder;
import app.ui.binding.ProgressCardBindingBase;
import app.livetv4.ViewBindingCallback;
import card.ReplayCard;
import app.livetv.LiveTvHelpers;
import app.movie.Channel;
import app.movie.Checks;
import app.movie.Epg;
import app.rows.BoundViewHolder;
import app.ui.ViewHelpers;

public final class ChannelItemBinder extends ItemBinder {
    public ChannelItemBinder() {
        super(AdaptiveChannelCardInflater.INSTANCE);
    }

    @Override
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        ReplayCard replayCard = (ReplayCard) obj;
        Checks.checkNotNullParameter(boundViewHolder, "<this>");
        Checks.checkNotNullParameter(replayCard, "value");
        ProgressCardBindingBase channelCardBaseBinding = (ProgressCardBindingBase) boundViewHolder.binding;
        TextView textView = channelCardBaseBinding.fallbackText;
        Checks.checkNotNullExpressionValue(textView, "binding.fallbackText");
        // Visibility 0 is View.VISIBLE; the fallback name is shown before the logo starts loading,
        // and the load result goes to a callback built from this holder.
        textView.setVisibility(0);
        Channel channel = replayCard.channel;
        String str = channel.name;
        channelCardBaseBinding.fallbackText.setText(str);
        AppCompatImageView appCompatImageView = channelCardBaseBinding.logo;
        Checks.checkNotNullExpressionValue(appCompatImageView, "binding.logo");
        ViewBindingCallback viewBindingCallback = new ViewBindingCallback(boundViewHolder, 1);
        ViewHelpers.loadImage(appCompatImageView, channel.logo, null, new ImageResultListener(viewBindingCallback));
        View view = channelCardBaseBinding.root;
        Epg epg = channel.currentEpg;
        // Falls back to the no-EPG string both when there is no current programme and when that
        // programme has no title.
        if (epg == null || (str = epg.title) == null) {
            str = view.getContext().getString(R.string.no_epg_found);
        }
        channelCardBaseBinding.titleText.setText(str);
        view.setOnClickListener(new ItemClickListener(replayCard, 0));
        // The progress value is scaled by 100 and truncated, so 0.456 becomes 45; with no current
        // programme the indicator is set to 0.
        int progress = epg != null ? (int) (LiveTvHelpers.progressOf(epg) * 100) : 0;
        channelCardBaseBinding.progressIndicator.setProgress(progress);
        AppCompatImageView appCompatImageView2 = channelCardBaseBinding.coverImage;
        Checks.checkNotNullExpressionValue(appCompatImageView2, "binding.cover");
        // The cover is loaded from the programme visual, or with null when there is no current
        // programme.
        ViewHelpers.loadImage(appCompatImageView2, epg != null ? epg.visual : null, null, null);
        view.setOnLongClickListener(new ItemLongClickListener(boundViewHolder, replayCard, 0));
    }
}
