/*
 * Binds a continue-watching style PendingCard onto a poster card. It wires a click that opens
 * details by type and id plus a long click, loads the cover and title, then works out the progress
 * bar and the subtitle from the content type. Series read the episode's playback, movies read the
 * card's own playback, and live cards show neither.
 */
package app.rows;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsavia.ipflix.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.movie.Checks;
import app.movie.ContentType;
import app.movie.Episode;
import app.movie.Playback;

import app.ui.binding.PosterCardBaseBinding;

import app.settings.binding.ItemLongClickListener;

import app.ui.ViewHelpers;

import card.PendingCard;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;

public final class MediaItemBinder extends ItemBinder {
  public static final int TYPE_ID = 0;

  public MediaItemBinder() {
    super(PendingVodCardInflater.INSTANCE);
  }

  @Override
  public final void bind(
      final BoundViewHolder holder,
      final Object item) {
    final PendingCard value = (PendingCard) item;
    Checks.checkNotNullParameter(holder, "<this>");
    Checks.checkNotNullParameter(value, "value");
    final PosterCardBaseBinding binding = (PosterCardBaseBinding)holder.binding;
    final View root = binding.getRoot();
    // The card inside the root takes the focus, so it takes the click.
    root.findViewById(R.id.card).setOnClickListener(new OpenDetailsClick(value.cardType, value.cardId));
    // The long click gets the whole card with kind 3.
    root.findViewById(R.id.card).setOnLongClickListener(new ItemLongClickListener(value,  3));
    Checks.checkNotNullExpressionValue(root, "binding.root");
    final AppCompatImageView cover = binding.coverImage;
    Checks.checkNotNullExpressionValue(cover, "binding.cover");
    ViewHelpers.loadImage(cover, value.cover);
    binding.titleText.setText(value.name);
    final LinearProgressIndicator progress = binding.progressIndicator;
    Checks.checkNotNullExpressionValue(progress, "binding.progress");
    // Progress stays 0 whenever the playback data it needs is missing.
    int progressValue = 0;
    final ContentType playbackCardType = value.cardType;
    final Playback playback = value.playback;
    final Episode episode = value.episode;
    switch (playbackCardType) {
      case Series:
        if (episode != null) {
          final Playback episodePlayback = episode.playback;
          if (episodePlayback != null) {
            // The fraction is scaled and truncated, then clamped: 0.456 gives 45, 1.3 gives 130
            // and then 100, and a negative value gives 0.
            progressValue = RangesKt.coerceIn((int)(PlaybackProgress.progressFraction(episodePlayback) * 100), 0, 100);
          }
        }
        break;
      case Movies:
        if (playback != null) {
          progressValue = RangesKt.coerceIn((int)(PlaybackProgress.progressFraction(playback) * 100), 0, 100);
        }
        break;
      case Live:
        // Live cards always show an empty bar.
        progressValue = 0;
        break;
      default:
        // Any other ContentType constant stops binding with this exception.
        throw new NoWhenBranchMatchedException();
    }
    ViewHelpers.setProgressCompat(progress, progressValue);
    // A null description clears the subtitle, so a recycled view keeps no old text.
    String description = null;
    switch (playbackCardType) {
      case Series:
        if(episode != null) {
          int episodeNum = episode.num;
          // -1 is treated as unknown: if either the episode or the season is -1, the subtitle
          // stays empty.
          if(episodeNum != -1) {
            int season = episode.season;
            if (season != -1) {
              // The season and episode fill the season_num_and_episode_num format, season first.
              description = root.getContext().getString(R.string.season_num_and_episode_num, season, episodeNum);
            }
          }
        }
        break;
      case Movies:
        if (playback != null) {
          // The minutes come from the movie's playback through PlaybackProgress.
          description = root.getContext().getString(R.string.minutes_remaining,
              PlaybackProgress.minutesRemaining(playback));
        }
        break;
      case Live:
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    binding.subtitleText.setText(description);
  }
}
