/*
 * Binds a Headline to a settings-header layout by setting its text. When a holder is created, the
 * text view is resized and padded once, so each bind only updates the text.
 */
package app.live.epg;

import app.adapters.ItemBinder;
import app.movie.Checks;
import app.rows.BoundViewHolder;
import app.ui.binding.SettingsHeaderBinding;

public final class HeadlineViewBinder extends ItemBinder<Headline, SettingsHeaderBinding> {

  public HeadlineViewBinder() {
    super(SyncRepository.INSTANCE);
  }

  @Override
  public final void bind(BoundViewHolder viewHolder, Headline value) {
    Checks.checkNotNullParameter(viewHolder, "<this>");
    Checks.checkNotNullParameter(value, "value");
    ((SettingsHeaderBinding) viewHolder.binding).subtitleView.setText(value.text);
  }

  @Override
  public final BoundViewHolder createHolder(SettingsHeaderBinding binding) {
    Checks.checkNotNullParameter(binding, "binding");
    final var holder = super.createHolder(binding);
    // size 10 packed together with its unit flag in the upper bits
    final long textSize = Float.floatToIntBits(10) & 0xffffffffL | 0x100000000L;
    // Unit 0 in TextView.setTextSize means pixels, so the holder's scaled value is used directly
    // as a pixel size.
    binding.subtitleView.setTextSize(0, holder.scaleDuration(textSize));

    // Start and end padding both come from the same dimenRes(16) value, rounded to whole pixels;
    // top and bottom padding stay 0.
    final var paddingStart = holder.pageCache.toRoundedPx(Checks.dimenRes(16));
    final var paddingEnd = holder.pageCache.toRoundedPx(Checks.dimenRes(16));
    binding.subtitleView.setPadding(paddingStart, 0, paddingEnd, 0);
    return holder;
  }
}
