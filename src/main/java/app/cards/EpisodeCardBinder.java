/*
 * Binds an episode to a progress card. It loads the backdrop, shows a season-and-episode heading,
 * the short or else the long description, and the episode title, and wires click and long-click
 * handlers. A progress bar appears only for episodes that have playback data, and focus changes on
 * the card go to a callback built from the view holder.
 */
package app.cards;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsavia.ipflix.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.rows.BoundViewHolder;
import app.livetv4.ViewBindingCallback;
import app.ui.binding.ProgressBindingBase;
import app.delegate.ItemBinder;
import app.listeners.ClickHandler;
import app.settings.binding.ItemLongClickListener;
import app.movie.Checks;
import app.movie.Description;
import app.movie.Episode;
import app.movie.Playback;
import app.numbers.CollectionUtils;
import app.range.IntRange;
import app.ui.ViewHelpers;

import app.common.Lists;

public final class EpisodeCardBinder extends ItemBinder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public EpisodeCardBinder() {
        super(EpisodeCardInflater.INSTANCE);
    }

    @Override
    public final void bind(BoundViewHolder $this$bind, Object value) {
        Episode show = (Episode) value;
        Checks.checkNotNullParameter($this$bind, "<this>");
        Checks.checkNotNullParameter(show, "value");

        ProgressBindingBase binding = (ProgressBindingBase) $this$bind.binding;

        AppCompatImageView iv = binding.iconView;
        Checks.checkNotNullExpressionValue(iv, "binding.cover");
        ViewHelpers.loadImageWithPlaceholder$default(iv, show.backdrop, null, null, 6);

        View centerProvider = binding.rootLayout;
        Context context = centerProvider.getContext();

        Integer season = show.season;
        Integer episode = show.num;
        // Season and episode numbers are formatted through the season_episode string resource,
        // using the card's own context.
        String title = context.getString(R.string.season_episode, season, episode);
        binding.titleView.setText(title);

        Description description = show.description;
        // Prefers the short text and falls back to the long one; with no description, both
        // candidates are null.
        String mainText = Lists.firstNotNull(description != null ? description.shortText : null, description != null ? description.longText : null);
        binding.subtitleView.setText(mainText);

        binding.detailView.setText(show.title);

        centerProvider.setOnClickListener(new ClickHandler(show, 21));

        centerProvider.setOnLongClickListener(new ItemLongClickListener(show, 1));

        Playback playback = show.playback;
        // The float that j0 returns for the playback is multiplied by 100, truncated by the int
        // cast and clamped to 0..100. For example, 0.427 gives 42, and 1.3 gives 130, then 100.
        // Without playback, percent stays null.
        Integer percent = playback != null ? CollectionUtils.coerceIn((int) (com.bumptech.glide.e_2.j0(playback) * 100.0f), new IntRange(0, 100)) : null;

        LinearProgressIndicator pb = binding.progressBar;
        Checks.checkNotNullExpressionValue(pb, "binding.progress");
        // A null percent still sets progress 0, so a recycled card does not keep stale progress
        // while the bar is hidden.
        ViewHelpers.setProgressCompat(pb, percent != null ? percent.intValue() : 0);

        // 0 and 8 are View.VISIBLE and View.GONE, so with no playback the bar disappears and takes
        // no space.
        pb.setVisibility(percent != null ? 0 : 8);

        Checks.checkNotNullExpressionValue(centerProvider, "binding.root");
        ViewHelpers.setFocusListener(centerProvider, new ViewBindingCallback($this$bind, 5));
    }
}
