/*
 * Item binder for channel cards in the live TV lists. createViewHolder styles each new card once
 * and attaches a focus listener, while bind fills the card from a ChannelWrapper: channel name,
 * current programme title or a placeholder, a badge from the shared account-name cache, the logo,
 * programme progress and a replay icon. Click and long-click listeners are set anew on every bind
 * so they act on the channel currently shown.
 */
package app.flow;

import androidx.core.content.ContextCompat;

import app.livetv2.ChannelDetailsLongClickListener;
import app.livetv.ChannelWrapper;
import app.livetv.LiveTvHelpers;
import app.movie.Channel;
import app.movie.Checks;
import app.movie.Epg;
import app.rows.BoundViewHolder;
import app.ui.ViewHelpers;
import app.ui.binding.ShapedCardBindingBase;
import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBinding;

import app.rows.ItemBinder;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.functions.Function2;


/**
 * Binds channel cards that show the current programme and its progress.
 */
public final class ProgramListAdapter extends ItemBinder {

    public static final int VIEW_TYPE;

    /**
     * Stored for the click listeners built in bind, which receive this binder.
     */
    public final Function2 clickHandler;

    static {
        VIEW_TYPE = 0;
    }

    public ProgramListAdapter(Function2 clickHandler) {
        super(ChannelCardInflater.INSTANCE);
        this.clickHandler = clickHandler;
    }


    @Override
    public final void bind(BoundViewHolder holder, Object obj) {
        ChannelWrapper channelWrapper = (ChannelWrapper) obj;
        Checks.checkNotNullParameter(holder, "<this>");
        Checks.checkNotNullParameter(channelWrapper, "value");
        final ShapedCardBindingBase shapedCardBindingBase = (ShapedCardBindingBase) holder.binding;
        final Channel channel = channelWrapper.channel;
        shapedCardBindingBase.titleView.setText(channel.name);
        Epg epg = channel.currentEpg;
        String title = epg != null ? epg.title : null;
        // A blank title counts as missing, so a whitespace-only EPG title shows the placeholder
        // text.
        if (title == null || StringsKt.isBlank(title)) {
            title = null;
        }
        final CharSequence string = title == null ? shapedCardBindingBase.cardView.getContext().getString(R.string.no_epg_found) : title;
        shapedCardBindingBase.subtitleView.setText(string);
        // Looks up a label by channel id in the map ChannelEntryCollector fills; an id not present
        // gives null, which leaves the badge empty.
        CharSequence charSequence = (CharSequence) ChannelPresenterUtils.cache.get(channel.identifier.getId());
        shapedCardBindingBase.badgeText.setText(charSequence);
        ShapeableImageView shapeableImageView = shapedCardBindingBase.imageView;
        Checks.checkNotNullExpressionValue(shapeableImageView, "binding.logo");
        ViewHelpers.loadImage(shapeableImageView, channel.logo);
        // Progress fraction scaled to a percentage and clamped to 0..100; e.g. 0.425 gives 42, 1.3
        // gives 130 then 100, and no EPG gives 0.
        final int coerceIn = epg == null ? 0 : Math.max(0, Math.min(100, (int) (LiveTvHelpers.progressOf(epg) * 100)));
        shapedCardBindingBase.progressBar.setProgress(coerceIn);
        shapedCardBindingBase.cardView.setOnClickListener(new ChannelCardClickListener(this, channelWrapper));
        // Both listeners are replaced on each bind, so a recycled card never acts on the channel
        // it showed before.
        shapedCardBindingBase.cardView.setOnLongClickListener(new ChannelDetailsLongClickListener(this, channelWrapper, 1));
        // A channel with a non-zero replay duration shows a refresh icon before its title.
        int intValue = ExplorerJobsKt.hasReplay(channel) ? R.drawable.ic_refresh : 0;
        // Passing 0 on every bind removes an icon left from a replay channel bound earlier to the
        // same card.
        shapedCardBindingBase.titleView.setCompoundDrawablesWithIntrinsicBounds(intValue, 0, 0, 0);
    }

    @Override
    public final BoundViewHolder createViewHolder(ViewBinding binding) {
        final ShapedCardBindingBase cardBinding = (ShapedCardBindingBase) binding;
        Checks.checkNotNullParameter(cardBinding, "binding");
        BoundViewHolder boundViewHolder = super.createViewHolder(cardBinding);
        MaterialCardView materialCardView = cardBinding.cardView;
        // Background styling is applied once per holder here, not on every bind.
        materialCardView.setCardBackgroundColor(ContextCompat.getColorStateList(materialCardView.getContext(), R.color.caption_card_bg));

        ViewHelpers.setFocusListener(materialCardView, new CardFocusSelection(cardBinding));
        return boundViewHolder;
    }
}
