/*
 * Binds a ChannelWrapper into a program card. The channel's current programme drives the progress
 * bar, the cover image and the subtitle, while the channel logo is loaded separately. Clicks and
 * long presses are routed back through onItemAction. Holders come from the base binder and get a
 * focus listener on their root.
 */
package app.livetv2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.livetv.ChannelWrapper;
import app.livetv.LiveTvHelpers;
import app.movie.Checks;
import app.rows.BoundViewHolder;
import app.ui.ViewHelpers;
import app.ui.binding.ProgramCardBaseBinding;


import com.zalsavia.ipflix.R;

import kotlin.jvm.functions.Function2;


import app.rows.ItemBinder;

import androidx.viewbinding.ViewBinding;

public final class EpgItemAdapter extends ItemBinder {
    public static final int VIEW_TYPE = 0;
    /**
     * Receives channel actions from both listeners; the long-press listener passes TRUE first and
     * the channel second.
     */
    public final Function2 onItemAction;

    public EpgItemAdapter(Function2 onClick) {
        super(new AdaptiveChannelCardInflater());
        this.onItemAction = onClick;
    }

    @Override // recycler.ItemBinder
    public final void bind(BoundViewHolder holder, Object value) {
        ChannelWrapper item = (ChannelWrapper) value;

        Checks.checkNotNullParameter(holder, "<this>");
        Checks.checkNotNullParameter(item, "value");
        ProgramCardBaseBinding binding = (ProgramCardBaseBinding) holder.binding;
        // The value from EpgProgress.fraction is multiplied by 100 and truncated, so 0.427 gives
        // 42. With no current programme the bar shows 0.
        binding.progressIndicator.setProgress(item.channel.currentEpg != null ? (int) (LiveTvHelpers.progressOf(item.channel.currentEpg) * 100) : 0);
        AppCompatImageView cover = binding.coverImage;
        Checks.checkNotNullExpressionValue(cover, "binding.cover");
        // With no current programme a null image source is passed, and the logo call below does
        // not depend on the programme at all.
        ViewHelpers.loadImage(cover, item.channel.currentEpg != null ? item.channel.currentEpg.visual : null);
        AppCompatImageView logo = binding.logoImage;
        Checks.checkNotNullExpressionValue(logo, "binding.logo");
        ViewHelpers.loadImage(logo, item.channel.logo);
        String title = item.channel.currentEpg != null ? item.channel.currentEpg.title : null;
        // Falls back to the no_epg_found string when there is no current programme or when its
        // title is null.
        if (title == null) {
            title = holder.getString(R.string.no_epg_found);
        }
        binding.subtitleText.setText(title);
        // Listeners are set on every bind, which replaces those left on a recycled holder by the
        // channel it showed before.
        binding.getRoot().setOnClickListener(v -> onItemAction.invoke(Boolean.FALSE, item));
        binding.getRoot().setOnLongClickListener(new ChannelDetailsLongClickListener(this, item, 0));
    }

    @Override // recycler.ItemBinder
    public final BoundViewHolder createViewHolder(ViewBinding viewBinding) {
        ProgramCardBaseBinding view = (ProgramCardBaseBinding) viewBinding;
        Checks.checkNotNullParameter(view, "binding");
        BoundViewHolder holder = super.createViewHolder(view);
        View root = view.getRoot();
        Checks.checkNotNullExpressionValue(root, "binding.root");
        ViewHelpers.setFocusListener(root, selected -> { view.subtitleText.setSelected(selected); return kotlin.Unit.INSTANCE; });
        return holder;
    }
}
