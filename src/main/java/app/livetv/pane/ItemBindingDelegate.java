/*
 * Binds one programme guide entry to a top-pane EPG card: title, start weekday and date, start
 * time, image, and a click handler for that entry. Dates and times are shown in the device's
 * default time zone.
 */
package app.livetv.pane;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsavia.ipflix.R;

import java.time.format.DateTimeFormatter;

import app.movie.Checks;

import app.movie.Epg;

import app.rows.BoundViewHolder;

import app.ui.binding.AbstractEpgItemBinding;

import app.ui.ViewHelpers;



import app.rows.ItemBinder;




public final class ItemBindingDelegate extends ItemBinder {
    public static final int $stable;
    public final DateTimeFormatter dateFormatter;
    public final DateTimeFormatter timeFormatter;

    static {
        $stable = 0;
    }

    public ItemBindingDelegate() {
        super(TopPaneEpgCardInflater.INSTANCE);
        // Both formatters are built once per delegate and reused on every bind; DateTimeFormatter
        // is immutable.
        this.timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
        // Weekday, two-digit day and short month name, with text in the default locale.
        this.dateFormatter = DateTimeFormatter.ofPattern("EEE dd MMM");
    }

    @Override // adapters.ItemBinder
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        // The cast throws ClassCastException if this binder is handed anything other than an Epg.
        Epg epg = (Epg) obj;
        Checks.checkNotNullParameter(boundViewHolder, "<this>");
        Checks.checkNotNullParameter(epg, "value");
        AbstractEpgItemBinding epgCardBinding = (AbstractEpgItemBinding) boundViewHolder.binding;
        epgCardBinding.title.setText(epg.title);
        java.time.ZoneId zoneConfig = java.time.ZoneId.systemDefault();
        java.time.ZonedDateTime startDate = kotlinx.datetime.ConvertersKt.toJavaInstant(epg.begin).atZone(zoneConfig);
        String dateText = this.dateFormatter.format(startDate);
        epgCardBinding.subtitle.setText(dateText);
        AppCompatImageView coverImage = epgCardBinding.image;
        Checks.checkNotNullExpressionValue(coverImage, "binding.image");
        Integer thumbnail = R.drawable.thumbnail;
        ViewHelpers.loadImage(coverImage, epg.visual, thumbnail);

        // Uses the same instant and zone as startDate, so the date and time text always describe
        // the same moment.
        java.time.ZonedDateTime startTime = kotlinx.datetime.ConvertersKt.toJavaInstant(epg.begin).atZone(zoneConfig);
        String timeText = this.timeFormatter.format(startTime);

        epgCardBinding.hour.setText(timeText);
        // Each bind sets a new listener that captures this entry, so a recycled card's old
        // listener is replaced by one for the current programme.
        epgCardBinding.card.setOnClickListener(new ProgrammeClickListener(epg));
    }
}
