/*
 * Binds a details footer to one text view as three lines: audio tracks, subtitle tracks and the
 * last update date. Each line is a label, a colon and its values.
 */
package app.cards;

import com.zalsavia.ipflix.R;

import app.rows.BoundViewHolder;
import app.rows.ItemBinder;
import app.movie.Checks;
import app.vod.details.Footer;

import app.ui.binding.TextOnlyBindingBase;

public final class TrackInfoBinder extends ItemBinder {

    public TrackInfoBinder() {
        super(VodDetailsFooterInflater.INSTANCE);
    }

    @Override
    public final void bind(BoundViewHolder $this$bind, Object value) {
        Footer show1 = (Footer) value;
        Checks.checkNotNullParameter($this$bind, "<this>");
        Checks.checkNotNullParameter(show1, "value");

        TextOnlyBindingBase item = (TextOnlyBindingBase) $this$bind.binding;
        StringBuilder sb = new StringBuilder();
        String str = "Audio: ";
        // String.join on an empty list yields an empty string, which leaves the line as just
        // "Audio: ".
        String f2 = String.join(", ", show1.audio);
        String str2 = "\n";
        // Only the audio label is hard-coded; the other two labels come from string resources and
        // follow the locale.
        String string = item.getRoot().getContext().getString(R.string.subtitles);
        String str3 = ": ";
        String f22 = String.join(", ", show1.text);
        String str4 = "\n";
        String string2 = item.getRoot().getContext().getString(R.string.last_update);
        String str5 = ": ";
        // lastModificationDate must be non-null, or this toString call throws.
        String date = show1.lastModificationDate.toString();
        String[] strArr = {str, f2, str2, string, str3, f22, str4, string2, str5, date};
        // Pieces are appended in array order. With audio [en, de] and text [en], the result is
        // "Audio: en, de", a newline, the subtitles label with ": en", a newline, then the update
        // label and the date's string form.
        for (int i = 0; i < 10; i++) {
            sb.append(strArr[i]);
        }
        item.titleView.setText(sb.toString());
    }
}
