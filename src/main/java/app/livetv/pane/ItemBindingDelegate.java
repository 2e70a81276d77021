package app.livetv.pane;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsavia.ipflix.R;

import java.time.format.DateTimeFormatter;

import app.movie.Checks;

import app.movie.Epg;

import app.rows.BoundViewHolder;

import app.ui.binding.EpgCardBinding;

import app.ui.ViewHelpers;

import app.access.ComparisonUtils;

import auth.callbacks.MultiClickListener;

import adapters.ItemBinder;

import datetime.Instant2;

import datetime.ZoneConfig;

import datetime.ZoneProvider;

public final class ItemBindingDelegate extends ItemBinder {
    public static final int $stable;
    public final DateTimeFormatter dateFormatter;
    public final DateTimeFormatter timeFormatter;

    static {
        $stable = 0;
    }

    public ItemBindingDelegate() {
        super(TopPaneEpgCardInflater.INSTANCE);
        this.timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
        this.dateFormatter = DateTimeFormatter.ofPattern("EEE dd MMM");
    }

    @Override // adapters.ItemBinder
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        Epg epg = (Epg) obj;
        Checks.checkNotNullParameter(boundViewHolder, "<this>");
        Checks.checkNotNullParameter(epg, "value");
        EpgCardBinding epgCardBinding = (EpgCardBinding) boundViewHolder.binding;
        epgCardBinding.title.setText(epg.title);
        ZoneConfig.Companion.getClass();
        ZoneConfig zoneConfig = ZoneProvider.current();
        Instant2 startDate = ComparisonUtils.convert(epg.begin, zoneConfig);
        String dateText = this.dateFormatter.format(startDate.zoned);
        epgCardBinding.date.setText(dateText);
        AppCompatImageView coverImage = epgCardBinding.image;
        Checks.checkNotNullExpressionValue(coverImage, "binding.image");
        Integer thumbnail = R.drawable.thumbnail;
        ViewHelpers.loadImage(coverImage, epg.visual, thumbnail, null, 4);

        Instant2 startTime = ComparisonUtils.convert(epg.begin, ZoneProvider.current());
        String timeText = this.timeFormatter.format(startTime.zoned);

        epgCardBinding.time.setText(timeText);
        epgCardBinding.container.setOnClickListener(new MultiClickListener(6, epg, boundViewHolder));
    }
}
