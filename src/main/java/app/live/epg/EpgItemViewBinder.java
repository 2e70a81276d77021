package app.live.epg;

import android.view.View;

import app.adapters.ItemBinder;
import app.movie.Checks;
import app.replay.ReplayUtils;
import app.rows.BoundViewHolder;
import app.ui.binding.ElevatedButtonBinding;

import auth.callbacks.MultiClickListener;

import com.zalsavia.ipflix.R;

import java.time.format.DateTimeFormatter;

public final class EpgItemViewBinder extends ItemBinder<EpgWrapper, ElevatedButtonBinding> {

  public static final int defaultViewType = 0;
  public final hi.k_2 clock;
  public final DateTimeFormatter timeFormatter;

  public EpgItemViewBinder() {
    super(EpgItemInflater.INSTANCE);
    final var zone = hi.j_2.a();
    this.clock = zone;
    timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
  }

  @Override
  public final void bind(BoundViewHolder viewHolder, EpgWrapper value) {
    Checks.checkNotNullParameter(viewHolder, "<this>");
    Checks.checkNotNullParameter(value, "value");
    final var epg = value.epg;

    final var start = timeFormatter.format(xa.f_2.H0(epg.begin, clock).a);
    final var end = timeFormatter.format(xa.f_2.H0(epg.end, clock).a);

    final var binding = (ElevatedButtonBinding) viewHolder.binding;
    binding.title.setText(epg.title);

    final var dateView = binding.subtitle;
    Checks.checkNotNullExpressionValue(dateView, "binding.subtitle");
    dateView.setVisibility(View.VISIBLE);
    dateView.setText(start + " - " + end);

    final var logoView = binding.leadingImage;
    Checks.checkNotNullExpressionValue(logoView, "binding.leadingImage");
    logoView.setVisibility(View.GONE);

    final var refreshView = binding.trailingImage;
    Checks.checkNotNullExpressionValue(refreshView, "binding.trailingImage");
    refreshView.setVisibility(ReplayUtils.canReplay(value.channel, epg) ? View.VISIBLE : View.GONE);

    logoView.setImageResource(0);
    refreshView.setImageResource(R.drawable.ic_refresh);

    final var handler = new MultiClickListener(2, value, viewHolder);
    binding.cardView.setOnClickListener(handler);
  }
}
