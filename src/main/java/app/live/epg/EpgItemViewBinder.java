/*
 * Binds an EpgWrapper to the same button layout that actions use. It shows the program title and a
 * start–end range formatted as HH:mm in the time zone captured at construction. The leading icon
 * is hidden, a refresh icon appears only when the channel and program allow replay, and a click
 * listener is built from the wrapper.
 */
package app.live.epg;

import android.view.View;

import app.rows.ItemBinder;
import app.movie.Checks;
import app.replay.ReplayUtils;
import app.rows.BoundViewHolder;
import app.ui.binding.ElevatedButtonBinding;

import kotlinx.datetime.TimeZone;

import com.zalsavia.ipflix.R;

import java.time.format.DateTimeFormatter;

public final class EpgItemViewBinder extends ItemBinder<ElevatedButtonBinding> {

  public static final int defaultViewType = 0;
  public final TimeZone clock;
  public final DateTimeFormatter timeFormatter;

  public EpgItemViewBinder() {
    super(ElevatedButtonInflater.INSTANCE);
    // The zone is read once per binder, so a system time zone change after creation does not show
    // up in rows it binds.
    final var zone = TimeZone.Companion.currentSystemDefault();
    this.clock = zone;
    timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
  }

  @Override
  public final void bind(BoundViewHolder viewHolder, Object item) {
    final var value = (EpgWrapper) item;
    Checks.checkNotNullParameter(viewHolder, "<this>");
    Checks.checkNotNullParameter(value, "value");
    final var epg = value.epg;

    // Each instant is converted to a local date-time in that zone and then formatted. For example,
    // a program running 20:00 to 21:30 local time shows "20:00 - 21:30".
    final var start = timeFormatter.format(kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(kotlinx.datetime.TimeZoneKt.toLocalDateTime(epg.begin, clock)));
    final var end = timeFormatter.format(kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(kotlinx.datetime.TimeZoneKt.toLocalDateTime(epg.end, clock)));

    final var binding = (ElevatedButtonBinding) viewHolder.binding;
    binding.titleView.setText(epg.title);

    final var dateView = binding.subtitleView;
    Checks.checkNotNullExpressionValue(dateView, "binding.subtitle");
    dateView.setVisibility(View.VISIBLE);
    dateView.setText(start + " - " + end);

    final var logoView = binding.iconView;
    Checks.checkNotNullExpressionValue(logoView, "binding.leadingImage");
    logoView.setVisibility(View.GONE);

    final var refreshView = binding.trailingIcon;
    Checks.checkNotNullExpressionValue(refreshView, "binding.trailingImage");
    refreshView.setVisibility(ReplayUtils.canReplay(value.channel, epg) ? View.VISIBLE : View.GONE);

    // The leading image is always cleared and the refresh drawable is always set, so recycled
    // holders stay consistent. Visibility alone decides whether the refresh icon shows.
    logoView.setImageResource(0);
    refreshView.setImageResource(R.drawable.ic_refresh);

    final var handler = new EpgItemClickListener(value);
    binding.cardView.setOnClickListener(handler);
  }
}
