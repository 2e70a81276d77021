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

import app.livetv4.ViewBindingCallback;

import app.ui.ViewHelpers;

import app.ui2.ClickHandler;

import card.PendingCard;

import collectionutil.CollectionUtils;

import ranges.IntegerRange;

import time.Duration;

import adapters.ItemBinder;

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
    binding.root.setOnClickListener(new ClickHandler(value, 25));
    binding.root.setOnLongClickListener(new ItemLongClickListener(value,  3));
    final View root = binding.root;
    Checks.checkNotNullExpressionValue(root, "binding.root");
    ViewHelpers.setFocusListener(root, new ViewBindingCallback(holder, 7));
    final AppCompatImageView cover = binding.coverImage;
    Checks.checkNotNullExpressionValue(cover, "binding.cover");
    ViewHelpers.loadImage(cover, value.cover, null, null, 6);
    binding.titleText.setText(value.name);
    final LinearProgressIndicator progress = binding.progressIndicator;
    Checks.checkNotNullExpressionValue(progress, "binding.progress");
    int progressValue = 0;
    final ContentType playbackCardType = value.cardType;
    final Playback playback = value.playback;
    final Episode episode = value.episode;
    switch (playbackCardType) {
      case Series:
        if (episode != null) {
          final Playback episodePlayback = episode.playback;
          if (episodePlayback != null) {
            progressValue = CollectionUtils.coerceIn((int)(com.bumptech.glide.e_2.j0(episodePlayback) * 100), new IntegerRange(0, 100));
          }
        }
        break;
      case Movies:
        if (playback != null) {
          progressValue = CollectionUtils.coerceIn((int)(com.bumptech.glide.e_2.j0(playback) * 100), new IntegerRange(0, 100));
        }
        break;
      case Live:
        progressValue = 0;
        break;
      default:
        throw new androidx.fragment.app.x_2((Object)null);
    }
    ViewHelpers.setProgressCompat(progress, progressValue);
    String description = null;
    switch (playbackCardType) {
      case Series:
        if(episode != null) {
          int episodeNum = episode.num;
          if(episodeNum != -1) {
            int season = episode.season;
            if (season != -1) {
              description = root.getContext().getString(R.string.season_num_and_episode_num, season, episodeNum);
            }
          }
        }
        break;
      case Movies:
        if (playback != null) {
          description = root.getContext().getString(R.string.minutes_remaining,
              Duration.inWholeMinutes(Duration.minus(playback.duration, playback.position)));
        }
        break;
      case Live:
        break;
      default:
        throw new androidx.fragment.app.x_2((Object)null);
    }
    binding.subtitleText.setText(description);
  }
}
